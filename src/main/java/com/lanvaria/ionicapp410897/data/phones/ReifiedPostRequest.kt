package com.lanvaria.ionicapp410897.data.phones

import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import org.json.JSONObject

/** Executes a GraphQL POST with the standard auth and headers, parses the response body as JSON "data", and maps it to type [T] via gson. */
internal suspend inline fun <reified T : Any> GraphQLService.reifiedPostRequest(
    queryString: String,
    variables: JSONObject?,
    runType: String,
    tags: Map<String, Any>
): T {
    try {
        val token = lazyAuthRepo.get().getValidatedAuthToken()
        val inputJSON = JSONObject().put(
            "query", queryString
        ).put(
            "variables", JSONObject().put("input", variables)
        ).toString()

        // A null body is parsed as an empty string. That is not a JSON object, so asJsonObject
        // throws and the catch below handles it.
        val data = JsonParser.parseString(graphQLApi.postRequest(
            body = inputJSON,
            authToken = "Bearer $token",
            os = "Android ${android.os.Build.VERSION.RELEASE}",
            appVersion = "2025.3.1"
        ).body() ?: "").asJsonObject.get("data").toString()

        return gson.fromJson(data, T::class.java)
    } catch (e: Exception) {
        // The failure is logged with the caller's label and attributes, then rethrown so callers
        // still see it.
        dataDogWrapper.logError(runType, e, tags)
        throw e
    }
}
