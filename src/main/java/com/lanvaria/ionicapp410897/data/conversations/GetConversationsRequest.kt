/*
 * Requests a segment of conversations through one GraphQL POST and deserializes the data member
 * into a ConversationsSegmentResponse. The query text and input come from the caller. Any
 * exception on the way is logged with the given label and attributes and then rethrown.
 */
package com.lanvaria.ionicapp410897.data.conversations

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.conversations.ConversationsSegmentResponse
import org.json.JSONObject

suspend fun GraphQLService.getConversationsRequest(
    body: String,
    input: JSONObject,
    errorLabel: String,
    logAttributes: Map<String, Any>
): ConversationsSegmentResponse {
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

        val dataJson = JsonParser.parseString(response.body().orEmpty()).asJsonObject
        gson.fromJson(dataJson.get("data").toString(), ConversationsSegmentResponse::class.java)
    } catch (e: Exception) {
        // Catching Exception also catches coroutine cancellation, so a cancelled call is logged
        // here too before it propagates.
        dataDogWrapper.logError(errorLabel, e, logAttributes)
        throw e
    }
}
