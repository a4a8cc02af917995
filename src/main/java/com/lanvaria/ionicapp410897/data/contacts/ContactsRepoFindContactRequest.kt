/*
 * Looks up a contact over GraphQL using the same flow as contact creation: fetch a token, post the
 * query, and parse the "data" field into FindContactResponseInfo. Callers choose the log message
 * and context, so one helper can serve several lookups.
 */
package com.lanvaria.ionicapp410897.data.contacts

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.dtos.FindContactResponseInfo
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import org.json.JSONObject

internal suspend fun GraphQLService.findContactRequest(
    query: String,
    variables: JSONObject,
    logMessage: String,
    additionalLogInfo: Map<String, Any>
): FindContactResponseInfo {
    try {
        val token = lazyAuthRepo.get().getValidatedAuthToken()

        // The body nests the inputs twice. For example, variables {"id":"7"} become
        // {"query":"…","variables":{"input":{"id":"7"}}}.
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

        return gson.fromJson(
            JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString(),
            FindContactResponseInfo::class.java
        )
    } catch (e: Exception) {
        dataDogWrapper.logError(
            logMessage,
            e,
            additionalLogInfo
        )
        // Rethrowing keeps the caller's error handling in charge after logging.
        throw e
    }
}
