/*
 * Wraps the AI backend calls for one location: a GraphQL query for feature flags, and two
 * Gutenberg service calls that generate either one long reply or a list of quick replies for a
 * conversation. Each method parses the string body with a fresh Gson instance into a DTO and
 * reports the failures it handles as a NetworkResult. The reply methods split failures into a
 * transport stage and a parse stage, and log both through DataDogWrapper before returning Error.
 */
package com.lanvaria.ionicapp410897.data

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.gutenberg.GutenbergAiService
import com.lanvaria.ionicapp410897.dto.ai.AiFeatureFlagsResponse
import com.lanvaria.ionicapp410897.dto.ai.GenerateAiReplyDTO
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.queries.AiFeatureFlagsQuery
import retrofit2.Response
import javax.inject.Inject

class AiRepo @Inject constructor(
    private val gutenbergAiService: GutenbergAiService,
    private val dataDogWrapper: DataDogWrapper,
    private val graphQLService: GraphQLService,
) {

    /**
     * Returns Error when the response has no data or no aiFeatureFlags block. Otherwise the
     * non-null branch converts the DTO with toModel.
     */
    suspend fun getAiFeatureFlags(locationUid: String): NetworkResult<AiFeatureFlagsModel> {
        val (query, queryVars) = AiFeatureFlagsQuery.get(locationUid)
        val response = graphQLService.postRequest(query, queryVars)
        val json = Gson().fromJson(response.body(), AiFeatureFlagsResponse::class.java)
        return if (json.data?.aiFeatureFlags == null) {
            NetworkResult.Error(Exception("AiRepo.getAiFeatureFlags(): null data"))
        } else {
            NetworkResult.Success(json.data!!.aiFeatureFlags!!.toModel())
        }
    }

    suspend fun generateAiReply(
        locationUid: String,
        conversationId: String,
        isRetry: Boolean = false
    ): NetworkResult<String> {
        // An exception from the service call is logged and returned at once, so the parse stage
        // only runs on a response that was received.
        val response: Response<String> = try {
            gutenbergAiService.generateAiReply(locationUid, conversationId, isRetry)
        } catch (e: Exception) {
            dataDogWrapper.logError("generateAiReply() error", e)
            return NetworkResult.Error(e)
        }
        return try {
            val json = Gson().fromJson(response.body(), GenerateAiReplyDTO::class.java)
            // A null outputs list gives an empty string. An empty list makes first() throw, and
            // the catch turns that into Error.
            NetworkResult.Success(json.outputs?.first()?.output ?: "")
        } catch (e: Exception) {
            dataDogWrapper.logError("generateAiReply() error", e)
            NetworkResult.Error(e)
        }
    }

    suspend fun generateAiQuickReplies(
        locationUid: String,
        conversationId: String,
    ): NetworkResult<List<String>> {
        val response: Response<String> = try {
            gutenbergAiService.generateAiQuickReplies(locationUid, conversationId)
        } catch (e: Exception) {
            dataDogWrapper.logError("generateAiQuickReplies() error", e, emptyMap())
            return NetworkResult.Error(e)
        }
        return try {
            val json = Gson().fromJson(response.body(), GenerateAiReplyDTO::class.java)
            // Keeps every output in order and swaps a null output for an empty string, so ["Hi",
            // null] becomes ["Hi", ""].
            NetworkResult.Success(json.outputs?.map { it.output ?: "" } ?: emptyList<String>())
        } catch (e: Exception) {
            // Attach the raw body (or error body) to help diagnose parse failures
            dataDogWrapper.logError(
                "generateAiQuickReplies() error",
                e,
                mapOf("response" to (response.body() ?: response.errorBody()))
            )
            NetworkResult.Error(e)
        }
    }
}
