/*
 * Sends GraphQL-style requests to the live events API, each as a JSON body with a "query" string
 * and optionally a "variables" object. Every entry point switches to the IO dispatcher, fetches a
 * validated token from the lazily provided AuthRepo, serializes the body and passes it with a
 * Bearer header to LiveEventsApi. The three methods differ only in how the variables object is
 * built, and each returns the Retrofit Response unchanged for the caller to check.
 */
package com.lanvaria.ionicapp410897.common.retrofit

import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

class LiveEventsService @Inject constructor(
    private val liveEventsApi: LiveEventsApi,
    @IO private val ioDispatcher: CoroutineDispatcher,
    private val lazyAuthRepo: dagger.Lazy<AuthRepo>,
) {

    /**
     * Nests the given input under "input" inside "variables", e.g.
     * {"query":body,"variables":{"input":{"id":1}}}; with org.json a null input removes the key,
     * so "variables" is still sent but empty.
     */
    suspend fun postRequest(body: String, input: JSONObject? = null): Response<String> {
        return withContext(ioDispatcher) {
            // The Lazy wrapper delays creating AuthRepo until the first request; a token is
            // fetched on every call, inside the IO context.
            val authToken = lazyAuthRepo.get().getValidatedAuthToken()
            val inputs = JSONObject().put(
                INPUT_BODY_GRAPH_QL_REQUEST,
                input,
            )

            val params = JSONObject()
                .put(
                    POST_BODY_GRAPH_QL_REQUEST,
                    body,
                )
                .put(
                    VARIABLES_BODY_GRAPH_QL_REQUEST,
                    inputs,
                )

            val postBody = params.toString()

            liveEventsApi.postGraphQLRequest(
                postBody,
                "$BEARER $authToken",
            )
        }
    }

    // special usecase which allows users to format their json input any way they wish
    suspend fun postRawRequest(body: String, variables: JSONObject? = null): Response<String> {
        return withContext(ioDispatcher) {
            val authToken = lazyAuthRepo.get().getValidatedAuthToken()

            val params = JSONObject()
                .put(
                    POST_BODY_GRAPH_QL_REQUEST,
                    body,
                )

            // With null variables the key is left out entirely, unlike the other two methods,
            // which always send a variables object.
            if (variables != null) {
                params.put(VARIABLES_BODY_GRAPH_QL_REQUEST, variables)
            }

            val postBody = params.toString()

            liveEventsApi.postGraphQLRequest(
                postBody,
                "$BEARER $authToken",
            )
        }
    }

    /**
     * Each pair becomes a top-level variable; a repeated key keeps the last value, and a null
     * value removes that key.
     */
    suspend fun postRequest(body: String, inputs: List<Pair<String,Any?>>): Response<String> {
        return withContext(ioDispatcher) {
            val authToken = lazyAuthRepo.get().getValidatedAuthToken()

            var variables = JSONObject()
            inputs.forEach {
                // put returns the same object, so the reassignment keeps the one instance.
                variables = variables.put(it.first,it.second)
            }

            val params = JSONObject()
                .put(
                    POST_BODY_GRAPH_QL_REQUEST,
                    body,
                )
                .put(
                    VARIABLES_BODY_GRAPH_QL_REQUEST,
                    variables
                )

            val postBody = params.toString()

            liveEventsApi.postGraphQLRequest(
                postBody,
                "$BEARER $authToken",
            )
        }
    }

    /**
     * Key names of the JSON body and the scheme prefix for the Authorization header.
     */
    companion object {
        private const val POST_BODY_GRAPH_QL_REQUEST = "query"
        private const val VARIABLES_BODY_GRAPH_QL_REQUEST = "variables"
        private const val INPUT_BODY_GRAPH_QL_REQUEST = "input"
        private const val BEARER = "Bearer"
    }
}
