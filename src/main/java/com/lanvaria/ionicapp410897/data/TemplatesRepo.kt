/*
 * Fetches message templates from a GraphQL endpoint, parses each response body with Gson and wraps
 * the outcome in a NetworkResult. The two paginated methods share the mutable cursor. Page 0
 * clears it, each query is built from it, and every response that carries a page stores its cursor
 * for the next call, so both methods advance the same position. When the data is missing, the
 * method logs through dataDogWrapper and returns an Error built from getErrorMessage(response).
 * Thrown exceptions are also logged and returned as an Error.
 */
package com.lanvaria.ionicapp410897.data

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.queries.TemplatesQuery
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplateUiModel
import javax.inject.Inject

class TemplatesRepo @Inject constructor(
    private val dataDogWrapper: DataDogWrapper,
    private val graphQLService: GraphQLService
) {

    /**
     * Position of the next page, taken from the last paginated response; null asks for the first
     * page.
     */
    var cursor: String? = null

    suspend fun getTemplatesPaginated(
        locationUid: String?,
        page: Int = 0
    ): NetworkResult<List<TemplateUiModel>> {
        return try {
            // Only page 0 is checked; any other value, say 1 or 5, simply reuses the stored
            // cursor.
            if (page == 0) {
                cursor = null
            }
            val (query, variables) = TemplatesQuery.getPaginated(cursor, locationUid)
            val response = graphQLService.postRequest(query, variables)
            // A body that Gson cannot parse throws here, and the catch below handles it.
            val json = Gson().fromJson(response.body(), TemplatesResponse::class.java)
            val templatesPaginated = json.data?.templatesPaginated
            if (templatesPaginated != null) {
                // The cursor is stored before the list is checked, so it advances even when the
                // result below is an Error.
                cursor = templatesPaginated.cursor
                // Null entries, and any that map to null, are dropped, so [a, null, b] gives at
                // most two models.
                val list = templatesPaginated.templates?.mapNotNull { it?.toModel() }
                // An empty list still counts as Success; only an absent list is an Error.
                if (list != null)
                    NetworkResult.Success(list) else {
                    dataDogWrapper.logError("TemplatesRepo.getTemplatesPaginated error: ${getErrorMessage(response)}")
                    NetworkResult.Error(Exception(getErrorMessage(response)))
                }
            } else {
                dataDogWrapper.logError("TemplatesRepo.getTemplatesPaginated error: ${getErrorMessage(response)}")
                NetworkResult.Error(Exception(getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("TemplatesRepo.getTemplatesPaginated error", e)
            NetworkResult.Error(e)
        }
    }

    suspend fun getAllTemplatesWithDefault(
        locationUid: String?
    ): NetworkResult<TemplatesWithDefaultReviewData> {
        return try {
            val (query, variables) = TemplatesQuery.getAllTemplatesWithDefaultReviewInvite(
                locationUid
            )
            val response = graphQLService.postRequest(query, variables)
            val json =
                Gson().fromJson(response.body(), TemplatesWithDefaultReviewResponse::class.java)
            // Any non-null data is a Success whatever it contains; run handles only null data.
            json.data?.let {
                NetworkResult.Success(it)
            } ?: run {
                dataDogWrapper.logError("TemplatesRepo.getAllTemplatesWithDefault error: ${getErrorMessage(response)}")
                NetworkResult.Error(Exception(getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("TemplatesRepo.getAllTemplatesWithDefault error", e)
            NetworkResult.Error(e)
        }
    }

    suspend fun getTemplateReviewInvite(
        locationUid: String?,
        page: Int = 0
    ): NetworkResult<List<TemplateUiModel>> {
        return try {
            if (page == 0) {
                cursor = null
            }
            // Follows the same flow as getTemplatesPaginated with a different query, and is parsed
            // into the same response shape.
            val (query, variables) = TemplatesQuery.getReviewInvite(cursor, locationUid)
            val response = graphQLService.postRequest(query, variables)
            val json = Gson().fromJson(response.body(), TemplatesResponse::class.java)
            val templatesPaginated = json.data?.templatesPaginated
            if (templatesPaginated != null) {
                cursor = templatesPaginated.cursor
                val list = templatesPaginated.templates?.mapNotNull { it?.toModel() }
                if (list != null)
                    NetworkResult.Success(list) else {
                    dataDogWrapper.logError("TemplatesRepo.getTemplateReviewInvite error: ${getErrorMessage(response)}")
                    NetworkResult.Error(Exception(getErrorMessage(response)))
                }
            } else {
                dataDogWrapper.logError("TemplatesRepo.getTemplateReviewInvite error: ${getErrorMessage(response)}")
                NetworkResult.Error(Exception(getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("TemplatesRepo.getTemplateReviewInvite error", e)
            NetworkResult.Error(e)
        }
    }
}
