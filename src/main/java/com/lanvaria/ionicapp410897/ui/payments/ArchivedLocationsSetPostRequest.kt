/*
 * Posts one GraphQL request for the signed-in user and returns the response's data object mapped
 * to LocationUidsResponseData. Any exception is logged with the caller's span name and attributes,
 * then rethrown.
 */
package com.lanvaria.ionicapp410897.ui.payments

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.LocationUidsResponseData
import org.json.JSONObject

internal suspend fun GraphQLService.archivedLocationsSetPostRequest(
    query: String,
    variables: JSONObject,
    spanName: String,
    logAttrs: Map<String, Any>
): LocationUidsResponseData {
    val vars = variables
    val queryText = query
    try {
        val authRepo = lazyAuthRepo.get()
        val authToken = authRepo.getValidatedAuthToken()
        // The server gets the variables nested as {"input": variables}, not as the caller's object
        // itself.
        val payload = JSONObject()
            .put("query", queryText)
            .put("variables", JSONObject().put("input", vars))
            .toString()
        val response = graphQLApi.postRequest(
            payload,
            "Bearer $authToken",
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )
        val body = response.body()
        // A null body is parsed as an empty string, which Gson reads as JSON null, so asJsonObject
        // throws and the catch below logs it.
        val jsonObject = JsonParser.parseString(body ?: "").asJsonObject
        return gson.fromJson(jsonObject.get("data").toString(), LocationUidsResponseData::class.java)
    } catch (t: Exception) {
        dataDogWrapper.logError(spanName, t, logAttrs)
        throw t
    }
}
