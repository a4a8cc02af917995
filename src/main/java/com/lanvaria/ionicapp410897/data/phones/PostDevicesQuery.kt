/*
 * Fetches the voice device list through the shared GraphQL endpoint, with the same token, request,
 * parse and log-then-rethrow steps as the other phone queries here.
 */
package com.lanvaria.ionicapp410897.data.phones

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.dtos.VoiceDevicesDtoWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import org.json.JSONObject

suspend fun postDevicesQuery(
    graphQLService: GraphQLService,
    graphQuery: String,
    inputVariables: JSONObject,
    errorLabel: String,
    errorDatadog: Map<String, Any>
): VoiceDevicesDtoWrapper {
    try {
        val authRepo = graphQLService.lazyAuthRepo
        val token = authRepo.get().getValidatedAuthToken()
        // The body takes the form {"query": graphQuery, "variables": {"input": inputVariables}},
        // so callers pass only the contents of input.
        val jsonObject = JSONObject().put("query", graphQuery)
            .put("variables", JSONObject().put("input", inputVariables))

        val request = jsonObject.toString()

        val response = graphQLService.graphQLApi.postRequest(
            request,
            "Bearer $token",
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )
        val data = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data")
        val voiceV1ListDevicesDTOWrapper =
            graphQLService.gson.fromJson(data.toString(), VoiceDevicesDtoWrapper::class.java)
        return voiceV1ListDevicesDTOWrapper
    } catch (e: Exception) {
        val dataDogWrapper = graphQLService.dataDogWrapper
        dataDogWrapper.logError(
            errorLabel,
            e, errorDatadog
        )
        // Rethrowing after logging means the caller still sees the original exception, and nothing
        // is returned on failure.
        throw e
    }
}
