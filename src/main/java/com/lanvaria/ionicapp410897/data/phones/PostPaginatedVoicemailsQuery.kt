/*
 * Sends one authenticated GraphQL POST and parses the response's data object into
 * VoicemailHistoryResponse. The caller supplies the query text and input. Any failure is logged
 * under the caller's label and attributes, then rethrown to the caller.
 */
package com.lanvaria.ionicapp410897.data.phones

import android.os.Build

import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.phones.VoicemailHistoryResponse

import org.json.JSONObject

suspend fun postPaginatedVoicemailsQuery(
    service: GraphQLService,
    body: String,
    input: JSONObject,
    errorLabel: String,
    logAttributes: Map<String, String>,
): VoicemailHistoryResponse {
    try {
        val authToken = service.lazyAuthRepo.get().getValidatedAuthToken()
        val bearerToken = "Bearer $authToken"
        // Nests input under variables.input beside the query text, giving a body like {"query":
        // ..., "variables": {"input": ...}}.
        val requestBody = JSONObject()
            .put("query", body)
            .put("variables", JSONObject().put("input", input))
            .toString()
        val response = service.graphQLApi.postRequest(
            requestBody,
            bearerToken,
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )
        // A null body becomes empty text, which parses to no JSON object, so asJsonObject throws
        // into the catch below.
        return service.gson.fromJson(
            JsonParser.parseString(response.body() ?: "").asJsonObject["data"].toString(),
            VoicemailHistoryResponse::class.java
        )
    } catch (exception: Exception) {
        service.dataDogWrapper.logError(errorLabel, exception, logAttributes)
        throw exception
    }
}
