/*
 * Posts a GraphQL query that finds a conversation by phone and maps the reply's data object into a
 * ConversationByPhoneResponse. The caller gives the query text and input; a fresh token goes into
 * the Bearer header. Any failure is logged under the caller's label and attributes, then rethrown.
 */
package com.lanvaria.ionicapp410897.data.conversations

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.conversations.ConversationByPhoneResponse
import org.json.JSONObject

suspend fun GraphQLService.getConversationByPhoneRequest(
    body: String,
    input: JSONObject,
    errorLabel: String,
    logAttributes: Map<String, Any>
): ConversationByPhoneResponse {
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

        // A null body becomes an empty string, which parses to JSON null, so asJsonObject throws
        // and the catch below logs it.
        val dataJson = JsonParser.parseString(response.body().orEmpty()).asJsonObject
        gson.fromJson(dataJson.get("data").toString(), ConversationByPhoneResponse::class.java)
    } catch (e: Exception) {
        dataDogWrapper.logError(errorLabel, e, logAttributes)
        throw e
    }
}
