/*
 * Requests one page of call history; any paging values travel inside the input object the caller
 * builds. The reply's "data" object is mapped to the history response type, and errors are logged
 * with the caller's label and extra fields before being rethrown.
 */
package com.lanvaria.ionicapp410897.data.phones

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.phones.CallHistoryResponse
import org.json.JSONObject

suspend fun postPaginatedCallHistoryQuery(
    graphQLService: GraphQLService,
    graphQuery: String,
    inputVariables: JSONObject,
    errorLabel: String,
    errorDatadog: Map<String, Any>
): CallHistoryResponse {
    try {
        val authRepo = graphQLService.lazyAuthRepo
        // The token is fetched inside the try, so an auth failure is logged and rethrown just like
        // a network or parse failure.
        val token = authRepo.get().getValidatedAuthToken()
        val jsonObject = JSONObject()
        jsonObject.put("query", graphQuery)
            .put(
                "variables",
                JSONObject().put("input", inputVariables)
            )

        val request = jsonObject.toString()

        val response = graphQLService.graphQLApi.postRequest(
            request,
            "Bearer $token",
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )

        val data = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data")
        // data is turned back into a JSON string and parsed by the service's Gson, so the response
        // type's fields must match the keys under data.
        val callHistory =
            graphQLService.gson.fromJson(data.toString(), CallHistoryResponse::class.java)
        return callHistory
    } catch (e: Exception) {
        val dataDogWrapper = graphQLService.dataDogWrapper
        dataDogWrapper.logError(
            errorLabel,
            e, errorDatadog
        )
        throw e
    }
}
