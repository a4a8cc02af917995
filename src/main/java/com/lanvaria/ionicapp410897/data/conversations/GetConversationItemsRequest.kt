/*
 * Fetches conversation items through one GraphQL POST and deserializes the data member into a
 * ConversationItemsResponse. The token is taken before the body is built. Errors are logged with
 * the caller's label and attributes and then passed on unchanged.
 */
package com.lanvaria.ionicapp410897.data.conversations

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemsResponse
import org.json.JSONObject

suspend fun GraphQLService.getConversationItemsRequest(
    body: String,
    input: JSONObject,
    errorLabel: String,
    logAttributes: Map<String, Any>
): ConversationItemsResponse {
    return try {
        val token = lazyAuthRepo.get().getValidatedAuthToken()
        // The body has the shape {"query": body, "variables": {"input": input}}, so the query text
        // must declare an $input variable to use the given object.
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
        gson.fromJson(dataJson.get("data").toString(), ConversationItemsResponse::class.java)
    } catch (e: Exception) {
        dataDogWrapper.logError(errorLabel, e, logAttributes)
        throw e
    }
}
