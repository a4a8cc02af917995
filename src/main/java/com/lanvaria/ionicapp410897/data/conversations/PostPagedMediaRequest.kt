/*
 * Posts a GraphQL query with the given input and decodes the reply's data field into
 * ConversationMediaResponse. The body is {query, variables:{input}}; a validated bearer token, the
 * Android release and a fixed version string go to postRequest. Any exception is logged with
 * errorLabel and logAttributes, then rethrown.
 */
package com.lanvaria.ionicapp410897.data.conversations

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.conversations.ConversationMediaResponse
import org.json.JSONObject

suspend fun GraphQLService.postPagedMediaRequest(
    body: String,
    input: JSONObject,
    errorLabel: String,
    logAttributes: Map<String, Any?>
): ConversationMediaResponse {
    try {
        // The token is fetched inside the try, so a token failure is also logged and rethrown.
        val bearerToken = lazyAuthRepo.get().getValidatedAuthToken()

        val bodyJson = JSONObject()
            .put("query", body)
            .put("variables", JSONObject().put("input", input))

        val response =
            graphQLApi.postRequest(
                bodyJson.toString(),
                "Bearer $bearerToken",
                "Android ${Build.VERSION.RELEASE}",
                "2025.3.1"
            )

        return gson.fromJson(
            JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString(),
            ConversationMediaResponse::class.java
        )
    } catch (e: Exception) {
        dataDogWrapper.logError(errorLabel, e, logAttributes)
        throw e
    }
}
