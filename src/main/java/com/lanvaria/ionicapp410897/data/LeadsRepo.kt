/*
 * Fetches one lead by uid with a GraphQL POST and returns the lead from the decoded response. The
 * query text and input come from LeadQuery, and the bearer token comes from the auth repository.
 * The whole exchange runs on the service's IO dispatcher, and any exception is logged under a
 * fixed label and then rethrown.
 */
package com.lanvaria.ionicapp410897.data

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.LeadDto
import com.lanvaria.ionicapp410897.dto.LeadResponse
import com.lanvaria.ionicapp410897.network.queries.LeadQuery
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.json.JSONObject

class LeadsRepo @Inject constructor(private val graphQLService: GraphQLService) {
    suspend fun getLead(uid: String): LeadDto {
        val (body, input) = LeadQuery.get(uid)
        val errorLabel = "LeadsRepo.getLead"
        val response: LeadResponse = withContext(graphQLService.ioDispatcher) {
            try {
                val token = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
                // The input is nested as variables.input beside the query, and the body is sent as
                // one JSON string.
                val request = JSONObject()
                    .put("query", body)
                    .put("variables", JSONObject().put("input", input))
                    .toString()
                val result = graphQLService.graphQLApi.postRequest(
                    request,
                    "Bearer $token",
                    "Android ${Build.VERSION.RELEASE}",
                    "2025.3.1",
                )
                // The payload of a GraphQL response sits under "data"
                val data = JsonParser.parseString(result.body() ?: "").asJsonObject.get("data").toString()
                graphQLService.gson.fromJson(data, LeadResponse::class.java)
            } catch (e: Exception) {
                graphQLService.dataDogWrapper.logError(errorLabel, e, emptyMap())
                // Rethrowing after logging keeps failures visible to the caller instead of
                // returning a partial lead.
                throw e
            }
        }
        return response.lead
    }
}
