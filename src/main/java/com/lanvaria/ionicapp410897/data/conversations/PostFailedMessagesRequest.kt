/*
 * Posts a GraphQL query and parses the reply's data field into
 * ConversationsWithFailedMessageResponse. The query and input go out as {query, variables:{input}}
 * with a validated bearer token. Any failure is logged under errorLabel with logAttributes, then
 * rethrown.
 */
package com.lanvaria.ionicapp410897.data.conversations

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationsWithFailedMessageResponse
import org.json.JSONObject

suspend fun GraphQLService.postFailedMessagesRequest(
    body: String,
    input: JSONObject,
    errorLabel: String,
    logAttributes: Map<String, Any?>
): ConversationsWithFailedMessageResponse {
    try {
        val bearerToken = lazyAuthRepo.get().getValidatedAuthToken()

        val bodyJson = JSONObject()
            .put("query", body)
            .put("variables", JSONObject().put("input", input))

        val response = graphQLApi.postRequest(
            bodyJson.toString(),
            "Bearer $bearerToken",
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )

        // A null body becomes an empty string, which does not parse to a JSON object, so this
        // throws into the catch.
        return gson.fromJson(
            JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString(),
            ConversationsWithFailedMessageResponse::class.java
        )
    } catch (e: Exception) {
        dataDogWrapper.logError(errorLabel, e, logAttributes)
        throw e
    }
}
