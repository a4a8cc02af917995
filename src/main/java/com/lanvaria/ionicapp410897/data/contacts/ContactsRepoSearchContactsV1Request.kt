/*
 * Runs a contact search over GraphQL and returns SearchContactsV1Response. The token is fetched on
 * each call, variables go under "input", and the shared GraphQL API posts the request with auth
 * and client headers. Errors are logged, then propagated.
 */
package com.lanvaria.ionicapp410897.data.contacts

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.dtos.SearchContactsV1Response
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import org.json.JSONObject

suspend fun GraphQLService.searchContactsV1Request(
    query: String,
    variables: JSONObject,
    logMessage: String,
    additionalLogInfo: Map<String, Any>
): SearchContactsV1Response {
    try {
        val token = lazyAuthRepo.get().getValidatedAuthToken()

        val requestData = JSONObject()
            .put("query", query)
            .put("variables", JSONObject()
                .put("input", variables))
            .toString()

        // The third and fourth arguments identify the client: the device's Android release and a
        // fixed version string.
        val response = graphQLApi.postRequest(
            requestData,
            "Bearer $token",
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )

        // Fields outside "data", such as a top-level errors list, are not read here.
        return gson.fromJson(
            JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString(),
            SearchContactsV1Response::class.java
        )
    } catch (e: Exception) {
        dataDogWrapper.logError(
            logMessage,
            e,
            additionalLogInfo
        )
        throw e
    }
}
