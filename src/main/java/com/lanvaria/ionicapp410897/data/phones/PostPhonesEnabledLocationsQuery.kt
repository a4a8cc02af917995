/*
 * Loads the voice-enabled locations through a single GraphQL POST. The caller supplies the query
 * text, its input object, and the label and context fields used when logging an error.
 */
package com.lanvaria.ionicapp410897.data.phones

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.phones.VoiceEnabledLocationsResponse
import org.json.JSONObject

suspend fun postPhonesEnabledLocationsQuery(
    graphQLService: GraphQLService,
    graphQuery: String,
    inputVariables: JSONObject,
    errorLabel: String,
    errorDatadog: Map<String, Any>,
): VoiceEnabledLocationsResponse {
    try {
        val authRepo = graphQLService.lazyAuthRepo
        val token = authRepo.get().getValidatedAuthToken()

        val jsonObject = JSONObject()
        jsonObject.put("query", graphQuery)
            .put("variables", JSONObject().put("input", inputVariables))

        val request = jsonObject.toString()

        // Besides the bearer token, the call passes the Android release as a platform label and a
        // fixed app version string.
        val response = graphQLService.graphQLApi.postRequest(
            request,
            "Bearer $token",
            "Android ${Build.VERSION.RELEASE}",
            "2025.3.1"
        )

        // Only the data member is kept, and no other top-level member of the reply, such as
        // errors, is read.
        val data = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data")
        val postPhonesEnabledLocationsDto =
            graphQLService.gson.fromJson(
                data.toString(),
                VoiceEnabledLocationsResponse::class.java
            )
        return postPhonesEnabledLocationsDto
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
