/*
 * Runs a single GraphQL query for one conversation and turns the reply's data object into a
 * ConversationResponse. It uses the same steps as the other conversation requests: get a token,
 * post the wrapped query, then parse.
 */
package com.lanvaria.ionicapp410897.data.conversations

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.conversations.ConversationResponse
import org.json.JSONObject

suspend fun GraphQLService.getConversationRequest(
    body: String,
    input: JSONObject,
    errorLabel: String,
    logAttributes: Map<String, Any>
): ConversationResponse {
    return try {
        val token = lazyAuthRepo.get().getValidatedAuthToken()
        val bodyJson = JSONObject()
            .put("query", body)
            .put("variables", JSONObject().put("input", input))
            .toString()

        val response = graphQLApi.postRequest(
            bodyJson,
            "Bearer $token",
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )

        // Only the top-level data member is deserialized; other members of the reply, such as a
        // GraphQL errors list, are not read here.
        val dataJson = JsonParser.parseString(response.body().orEmpty()).asJsonObject
        gson.fromJson(dataJson.get("data").toString(), ConversationResponse::class.java)
    } catch (e: Exception) {
        // The exception is rethrown after logging, so callers still see the failure.
        dataDogWrapper.logError(errorLabel, e, logAttributes)
        throw e
    }
}
