/*
 * Creates a contact through a GraphQL call and returns the parsed reply. It gets a validated token
 * from the auth repo, wraps the caller's variables as the "input" argument, and posts the request.
 * Only the reply's "data" object is mapped to CreateNewContactResponseData.
 */
package com.lanvaria.ionicapp410897.data.contacts

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.contacts.CreateNewContactResponseData
import org.json.JSONObject

suspend fun GraphQLService.createNewContactRequest(
    query: String,
    variables: JSONObject,
    logMessage: String,
    additionalLogInfo: Map<String, Any>
): CreateNewContactResponseData {
    try {
        val token = lazyAuthRepo.get().getValidatedAuthToken()

        val requestData = JSONObject()
            .put("query", query)
            .put("variables", JSONObject()
                .put("input", variables))
            .toString()

        val response = graphQLApi.postRequest(
            requestData,
            "Bearer $token",
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )

        // A missing body becomes an empty string, which Gson parses as JsonNull, so asJsonObject
        // throws and the catch below handles it.
        return gson.fromJson(
            JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString(),
            CreateNewContactResponseData::class.java
        )
    } catch (e: Exception) {
        // Failures anywhere from the token fetch to parsing are logged with the caller's message
        // and extra info, then rethrown unchanged.
        dataDogWrapper.logError(
            logMessage,
            e,
            additionalLogInfo
        )
        throw e
    }
}
