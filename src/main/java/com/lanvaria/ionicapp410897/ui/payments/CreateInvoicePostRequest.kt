/*
 * Sends a GraphQL request with a bearer token and returns its data section read as
 * ReifiedCreateInvoiceResult. The query and the input-wrapped variables form the JSON body, and
 * failures are logged under the given span and rethrown to the caller.
 */
package com.lanvaria.ionicapp410897.ui.payments

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.ReifiedCreateInvoiceResult
import org.json.JSONObject

internal suspend fun GraphQLService.createInvoicePostRequest(
    query: String,
    variables: JSONObject,
    spanName: String,
    logAttrs: Map<String, Any>
): ReifiedCreateInvoiceResult {
    val vars = variables
    val queryText = query
    try {
        val authRepo = lazyAuthRepo.get()
        // The token is fetched before the payload is built, so a token failure skips the network
        // call and still reaches the catch.
        val authToken = authRepo.getValidatedAuthToken()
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
        val jsonObject = JsonParser.parseString(body ?: "").asJsonObject
        return gson.fromJson(jsonObject.get("data").toString(), ReifiedCreateInvoiceResult::class.java)
    } catch (t: Exception) {
        // Logging happens here, but the same exception is thrown on, so callers must handle it
        // themselves.
        dataDogWrapper.logError(spanName, t, logAttrs)
        throw t
    }
}
