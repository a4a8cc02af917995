package com.lanvaria.ionicapp410897.common.retrofit

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import dagger.Lazy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Response
import javax.inject.Inject

/**
 * AuthRepo is resolved through Lazy. It is not created until a token is first needed, and
 * postAuthRequest and uploadFile never create it.
 */
class GraphQLService @Inject constructor(val graphQLApi: GraphQLApi,
                                         @IO val ioDispatcher: CoroutineDispatcher,
                                         val lazyAuthRepo: Lazy<AuthRepo>,
                                         val dataDogWrapper: DataDogWrapper,
                                         val gson:Gson) {

    /**
     * The request builders write "query", "variables" and "input" as literals. Changing these
     * constants does not change what is sent.
     */
    companion object {
        const val POST_BODY_GRAPH_QL_REQUEST = "query"
        const val INPUT_BODY_GRAPH_QL_REQUEST = "input"
        const val VARIABLES_BODY_GRAPH_QL_REQUEST = "variables"

        const val ANDROID = "Android"
        const val BEARER = "Bearer"

        // Deserializes the "data" field of a GraphQL response into T.
        inline fun <reified T> Gson.fromJsonGraphQL(json: String): T {
            // Throws if the text is not a JSON object.
            val jsonObject = JsonParser.parseString(json)
            return this.fromJson(jsonObject.asJsonObject["data"].toString(), T::class.java)
        }
    }

    /**
     * Perform a graphql post request
     * @param body defines the parameters of the request example of the format is below
     * ```
     * query = "query lookupTeamById(\$id: ID!) {\n" +
     *                 "  lookupTeamById(id:\$id) {\n" +
     *                 "  id\n" +
     *                 "  name\n" +
     *                 "  logo\n" +
     *                }\n" +
     *                "}"
     * ```
     *
     * @param input is the graphql input, passed as a JSONObject
     */
    suspend inline fun <reified T> reifiedPostRequest(
        body: String,
        input: JSONObject? = null,
        errorLabel: String,
        logAttributes: Map<String, Any?> = emptyMap(),
    ): T =
        withContext(ioDispatcher) {
            try {
                // The token is fetched again for every request before the body is built.
                val token = lazyAuthRepo.get().getValidatedAuthToken()
                // org.json's put drops a key whose value is null, so a null input sends
                // "variables" as {}. Example: body "query q { a }" with input {"id":"1"} becomes
                // {"query":"query q { a }","variables":{"input":{"id":"1"}}}.
                val v = JSONObject().put("input", input)
                val jsonString = JSONObject().put("query", body).put("variables", v).toString()
                val response = graphQLApi.postRequest(
                    jsonString, "${BEARER} $token", "${ANDROID} ${Build.VERSION.RELEASE}",
                    "2025.3.1"
                )
                // A null body becomes "", which parses to JSON null, so asJsonObject throws inside
                // the try and the failure is logged like any other.
                val json = response.body() ?: ""
                gson.fromJson(
                    JsonParser.parseString(json).asJsonObject["data"].toString(),
                    T::class.java,
                )
            } catch (e: Exception) {
                // The error is logged under the caller's label and then rethrown, so callers still
                // see every failure, token lookup included.
                dataDogWrapper.logError(errorLabel, e, logAttributes)
                throw e
            }
        }

    /**
     * Perform a graphql post request
     * @param body defines the parameters of the request example of the format is below
     * ```
     * query = "query lookupTeamById(\$id: ID!) {\n" +
     *                 "  lookupTeamById(id:\$id) {\n" +
     *                 "  id\n" +
     *                 "  name\n" +
     *                 "  logo\n" +
     *                }\n" +
     *                "}"
     * ```
     *
     * @param inputs is the graphql variables, passed as List<Pair<String, Any>>
     */
    suspend inline fun <reified T> reifiedPostRequest(
        body: String,
        inputs: List<Pair<String, Any>>,
        errorLabel: String,
    ): T =
        withContext(ioDispatcher) {
            try {
                val token = lazyAuthRepo.get().getValidatedAuthToken()
                val variablesJson = JSONObject()
                // Each pair becomes a top-level variable, not nested under "input". A repeated key
                // keeps only the last pair's value.
                inputs.forEach {
                    variablesJson.put(it.first, it.second)
                }
                val jsonString = JSONObject()
                    .put("query", body)
                    .put("variables", variablesJson)
                    .toString()
                val response = graphQLApi.postRequest(
                    jsonString,
                    "${BEARER} $token",
                    "${ANDROID} ${Build.VERSION.RELEASE}",
                    "2025.3.1",
                )
                val json = response.body() ?: ""
                gson.fromJson(
                    JsonParser.parseString(json).asJsonObject["data"].toString(),
                    T::class.java,
                )
            } catch (e: Exception) {
                dataDogWrapper.logError(errorLabel, e)
                throw e
            }
        }

    /**
     * Perform a graphql post request
     * @param body defines the parameters of the request example of the format is below
     * ```
     * query = "query lookupTeamById(\$id: ID!) {\n" +
     *                 "  lookupTeamById(id:\$id) {\n" +
     *                 "  id\n" +
     *                 "  name\n" +
     *                 "  logo\n" +
     *                }\n" +
     *                "}"
     * ```
     *
     * @param clazz defines the type of the object to be returned
     * @param input is the graphql input, passed as a JSONObject
     */
    suspend fun <T> postRequest(body: String, input: JSONObject? = null, clazz: Class<T>): Pair<T, Response<String>> =
        withContext(ioDispatcher) {
            val token = lazyAuthRepo.get().getValidatedAuthToken()
            val v = JSONObject().put("input", input)
            val jsonString = JSONObject().put("query", body).put("variables", v).toString()
            val response = graphQLApi.postRequest(
                jsonString, "${BEARER} $token", "${ANDROID} ${Build.VERSION.RELEASE}",
                "2025.3.1"
            )
            // Unlike the reified variants, this parses the whole body, not just "data". The raw
            // Response is returned too, so callers can read status and headers.
            gson.fromJson(response.body(), clazz) to response
        }

    /**
     * Perform a graphql post request
     * @param body defines the parameters of the request example of the format is below
     * ```
     * query = "query lookupTeamById(\$id: ID!) {\n" +
     *                 "  lookupTeamById(id:\$id) {\n" +
     *                 "  id\n" +
     *                 "  name\n" +
     *                 "  logo\n" +
     *                }\n" +
     *                "}"
     * ```
     * @param input is the graphql input, passed as a JSONObject
     */
    @Deprecated("Use postRequest with generic type argument instead. Deserialization will happen on io dispatcher " +
            "and use a consistent gson object",)
    /**
     * Returns the raw response and leaves parsing to the caller.
     */
    suspend fun postRequest(body: String, input: JSONObject? = null): Response<String> =
        withContext(ioDispatcher) {
            val token = lazyAuthRepo.get().getValidatedAuthToken()
            val v = JSONObject().put("input", input)
            val jsonString = JSONObject().put("query", body).put("variables", v).toString()
            graphQLApi.postRequest(
                jsonString, "${BEARER} $token", "${ANDROID} ${Build.VERSION.RELEASE}",
                "2025.3.1"
            )
        }

    /**
     * Perform a graphql post request
     * @param body defines the parameters of the request example of the format is below
     * ```
     * query = "query lookupTeamById(\$id: ID!) {\n" +
     *                 "  lookupTeamById(id:\$id) {\n" +
     *                 "  id\n" +
     *                 "  name\n" +
     *                 "  logo\n" +
     *                }\n" +
     *                "}"
     * ```
     * @param inputs is the graphql variables, passed as List<Pair<String, Any>>
     */
    suspend fun postRequest(body: String, inputs: List<Pair<String, Any>>): Response<String> =
        withContext(ioDispatcher) {
            val token = lazyAuthRepo.get().getValidatedAuthToken()
            val v = JSONObject()
            inputs.forEach {
                v.put(it.first, it.second)
            }
            val jsonString = JSONObject().put("query", body).put("variables", v).toString()
            graphQLApi.postRequest(
                jsonString, "${BEARER} $token", "${ANDROID} ${Build.VERSION.RELEASE}",
                "2025.3.1"
            )
        }

    /**
     * Sends no Authorization value, so it never asks AuthRepo for a token.
     */
    suspend fun postAuthRequest(body: String, input: JSONObject? = null): Response<String> =
        withContext(ioDispatcher) {
            val v = JSONObject().put("input", input)
            val jsonString = JSONObject().put("query", body).put("variables", v).toString()
            graphQLApi.postAuthRequest(
                jsonString, "${ANDROID} ${Build.VERSION.RELEASE}",
                "2025.3.1"
            )
        }

    /**
     * Same as the list variant of postRequest, but with no token.
     */
    suspend fun postAuthRequest(body: String, inputs: List<Pair<String, Any>>): Response<String> =
        withContext(ioDispatcher) {
            val v = JSONObject()
            inputs.forEach {
                v.put(it.first, it.second)
            }
            val jsonString = JSONObject().put("query", body).put("variables", v).toString()
            graphQLApi.postAuthRequest(
                jsonString, "${ANDROID} ${Build.VERSION.RELEASE}",
                "2025.3.1"
            )
        }

    /**
     * Passes the target URL and body straight through. No token is fetched and the body is not
     * wrapped in a GraphQL request.
     */
    suspend fun uploadFile(
        fileType: String,
        fileName: String,
        uploadUrl: String,
        body: RequestBody
    ): Response<String> = withContext(ioDispatcher) {
        graphQLApi.uploadFile(fileType, fileName, uploadUrl, body)
    }

}
