/*
 * Sends one GraphQL request for a call recording summary and returns its mapped result. A token is
 * fetched first, then the query and input are wrapped into a body and posted with bearer and
 * client headers. The reply's "data" object becomes the response type. Any failure along this path
 * is logged with the caller's label and context, then rethrown.
 */
package com.lanvaria.ionicapp410897.data.phones

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.phones.GenerateCallRecordingResponse
import org.json.JSONObject

suspend fun postCallSummaryQuery(
    graphQLService: GraphQLService,
    graphQuery: String,
    inputVariables: JSONObject,
    errorLabel: String,
    errorDatadog: Map<String, Any>,
): GenerateCallRecordingResponse {

    try {
        val authRepo = graphQLService.lazyAuthRepo
        val token = authRepo.get().getValidatedAuthToken()
        val jsonObject = JSONObject()
        jsonObject.put("query", graphQuery)
            .put("variables", JSONObject().put("input", inputVariables))

        val request = jsonObject.toString()

        val response = graphQLService.graphQLApi.postRequest(
            request,
            "Bearer $token",
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )

        // A null body becomes an empty string, which is not a JSON object, so the call fails here
        // and is logged.
        val data = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data")
        val summaryDto =
            graphQLService.gson.fromJson(data.toString(), GenerateCallRecordingResponse::class.java)

        return summaryDto

    } catch (e: Exception) {
        val dataDogWrapper = graphQLService.dataDogWrapper
        dataDogWrapper.logError(
            errorLabel,
            e,
            errorDatadog
        )
        throw e
    }

}
