/*
 * Runs an authorized GraphQL POST and converts the response's data field into
 * DisableInvoiceResultData. Any failure along the way is logged with the span name and attributes,
 * then rethrown unchanged.
 */
package com.lanvaria.ionicapp410897.ui.payments

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.DisableInvoiceResultData
import org.json.JSONObject

internal suspend fun GraphQLService.disableInvoicePostRequest(
    query: String,
    variables: JSONObject,
    spanName: String,
    logAttrs: Map<String, Any>
): DisableInvoiceResultData {
    val vars = variables
    val queryText = query
    try {
        val authRepo = lazyAuthRepo.get()
        val authToken = authRepo.getValidatedAuthToken()
        val payload = JSONObject()
            .put("query", queryText)
            .put("variables", JSONObject().put("input", vars))
            .toString()
        // Arguments in order: the JSON body, the token with a Bearer prefix, the Android release
        // string, and a fixed literal.
        val response = graphQLApi.postRequest(
            payload,
            "Bearer $authToken",
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )
        val body = response.body()
        // An empty or non-object body makes asJsonObject throw, which is caught and logged below.
        val jsonObject = JsonParser.parseString(body ?: "").asJsonObject
        return gson.fromJson(jsonObject.get("data").toString(), DisableInvoiceResultData::class.java)
    } catch (t: Exception) {
        dataDogWrapper.logError(spanName, t, logAttrs)
        throw t
    }
}
