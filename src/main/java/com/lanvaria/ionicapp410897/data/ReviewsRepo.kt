/*
 * Runs the review screens' GraphQL calls: listing reviews, loading one review, posting a reply,
 * fetching share themes, generating a share image and reading its URL back. Most methods build a
 * query and variables through a query object and post them with GraphQLService. They parse the
 * body into a DTO and return NetworkResult.Success or NetworkResult.Error, logging failures
 * through dataDogWrapper. getReview builds its own request on the IO dispatcher and rethrows
 * instead of wrapping errors. generateImageByReview first resolves a Google place ID through
 * getGooglePlaceId, which checks the googlePlaceId field before querying; clearData resets that
 * field.
 */
package com.lanvaria.ionicapp410897.data

import android.os.Build
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.domain.MapReviewDtoToModelUseCase
import com.lanvaria.ionicapp410897.dto.reviews.GenerateImageByReviewResponse
import com.lanvaria.ionicapp410897.dto.reviews.GetShareableReviewImageResponse
import com.lanvaria.ionicapp410897.dto.reviews.ReviewResponse
import com.lanvaria.ionicapp410897.dto.reviews.ReviewThemesResponse
import com.lanvaria.ionicapp410897.dto.reviews.ReviewsResponse
import com.lanvaria.ionicapp410897.dto.reviews.ReviewsSettingsResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.reviews.CreateReviewResponseMutation
import com.lanvaria.ionicapp410897.network.mutations.reviews.GenerateImageByReview
import com.lanvaria.ionicapp410897.network.queries.reviews.ReviewQuery
import com.lanvaria.ionicapp410897.network.queries.reviews.ReviewThemesQuery
import com.lanvaria.ionicapp410897.network.queries.reviews.ReviewsQuery
import com.lanvaria.ionicapp410897.network.queries.reviews.ReviewsSettingsQuery
import com.lanvaria.ionicapp410897.network.queries.reviews.ShareableReviewImageQuery
import com.lanvaria.ionicapp410897.ui.reviews.ReviewModel
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ReviewsRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val mapReviewDtoToModel: MapReviewDtoToModelUseCase,
    private val dataDogWrapper: DataDogWrapper,
) {
    /**
     * When non-null, getGooglePlaceId returns this value without any request; clearData sets it
     * back to null.
     */
    var googlePlaceId: String? = null

    companion object {
        /**
         * Matched against each configured site's key in getGooglePlaceId to pick out Google sites.
         */
        const val GOOGLE_SITE_NAME = "google"
        const val FACEBOOK_SITE_NAME = "facebook"
    }

    /**
     * Pages default to page 1 with 20 items; viewAllLocations and locationUids are passed
     * unchanged into the query variables.
     */
    suspend fun getReviews(
        page: Int = 1,
        pageSize: Int = 20,
        userUid: String?,
        locationUids: List<String>?,
        viewAllLocations: Boolean = false,
    ): NetworkResult<List<ReviewModel>> {
        return try {
            val (query, variables) = ReviewsQuery.get(
                userUid = userUid,
                locationUids = locationUids,
                page = page,
                viewAllLocations = viewAllLocations,
                pageSize = pageSize,
            )
            // This overload returns the typed response together with request info, and that info
            // is what getErrorMessage reads on failure.
            val (response, logRequestInfo) = graphQLService.postRequest(
                query,
                variables,
                ReviewsResponse::class.java
            )
            // A missing reviews container is an error, but a present container with a null list is
            // a success with an empty list.
            if (response.data?.reviews != null) {
                NetworkResult.Success(
                    response.data.reviews.reviews?.map {
                        mapReviewDtoToModel(it)
                    }?.mapNotNull { it } ?: emptyList()
                )
            } else {
                val debugMessage = logRequestInfo.getErrorMessage()
                dataDogWrapper.logError("getReviews() error: $debugMessage")
                NetworkResult.Error(Exception("Reviews are null\n$debugMessage))"))
            }
        } catch (e: Exception) {
            // Failures in building the query, posting or mapping all end here and are logged with
            // the exception.
            dataDogWrapper.logError("getReviews() error", e)
            NetworkResult.Error(e)
        }
    }

    /**
     * Unlike the other calls, failures propagate as exceptions to the caller, and a null result
     * means the mapper produced no model.
     */
    suspend fun getReview(
        reviewUid: String?,
    ): ReviewModel? {
        val (query, variables) = ReviewQuery.get(reviewUid)
        val attributes = emptyMap<String, Any>()
        // The request and parsing run on the service's IO dispatcher; only the final mapping runs
        // on the caller's context.
        val response = withContext(graphQLService.ioDispatcher) {
            try {
                // A validated token is fetched from the lazily provided auth repo on every call.
                val authToken = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
                // GraphQL payload with the variables nested under "input"
                val payload = JSONObject()
                    .put("query", query)
                    .put("variables", JSONObject().put("input", variables))
                    .toString()
                val body = payload
                // Headers carry the bearer token and a platform string built from the device's
                // Android release.
                val response = graphQLService.graphQLApi.postRequest(
                    body,
                    "Bearer $authToken",
                    "Android ${Build.VERSION.RELEASE}",
                    "2025.3.1",
                )
                val responseBody = response.body()?.toString()
                // Only the "data" object of the body is kept and re-serialised, then read into
                // ReviewResponse with the service's gson.
                val stringOfData = JsonParser.parseString(responseBody ?: "").asJsonObject["data"].toString()
                graphQLService.gson.fromJson(
                    stringOfData,
                    ReviewResponse::class.java,
                )
            } catch (e: Exception) {
                // The error is logged with an empty attribute map and rethrown, so withContext
                // never yields a value here.
                graphQLService.dataDogWrapper.logError(
                    "ReviewsRepo.getReview",
                    e,
                    attributes,
                )
                throw e
            }
        }
        return mapReviewDtoToModel(response.review)
    }

    /**
     * Posts a reply mutation for the review; there is no DTO parsing, and success carries only the
     * fixed text "Success".
     */
    suspend fun createReview(
        body: String?,
        reviewUid: String?,
    ): NetworkResult<String> {
        return try {
            val (query, variables) = CreateReviewResponseMutation.get(body, reviewUid)
            val response = graphQLService.postRequest(query, variables)
            // Failure is detected by the substring "errors" in the body's string form, so any such
            // text in the response counts as an error.
            if (response.body().toString().contains("errors")) {
                val debugMessage = response.getErrorMessage()
                dataDogWrapper.logError("createReview() error: $debugMessage")
                NetworkResult.Error(Exception(response.errorBody().toString()))
            } else {
                NetworkResult.Success("Success")
            }
        } catch (e: Exception) {
            // Only the exception's string form is logged, without passing the exception object.
            dataDogWrapper.logError("ReviewsRepo.createReview error: $e}")
            NetworkResult.Error(e)
        }
    }

    suspend fun getShareableReviewThemes(): NetworkResult<List<String>> {
        return try {
            val query = ReviewThemesQuery.get()
            // This overload returns the raw response, whose body string is parsed with a fresh
            // Gson instance.
            val response = graphQLService.postRequest(query)
            val result = Gson().fromJson(
                response.body().toString(),
                ReviewThemesResponse::class.java
            )
            if (result.data?.reviewReelThemes != null) {
                // Null theme entries are dropped, so [a, null, b] becomes [a, b].
                NetworkResult.Success(result.data.reviewReelThemes.filterNotNull())
            } else {
                val debugMessage = response.getErrorMessage()
                dataDogWrapper.logError("getShareableReviewThemes() error: $debugMessage")
                NetworkResult.Error(Exception("Null data\n${debugMessage}"))
            }
        } catch (e: Exception) {
            // Exceptions here become Error without being logged.
            NetworkResult.Error(e)
        }
    }

    /**
     * Returns the generated item's xuid; if no place ID can be resolved it returns Error("null
     * googlePlaceId") without sending the mutation.
     */
    suspend fun generateImageByReview(
        authorName: String?,
        rating: Int,
        text: String?,
        theme: String?,
        locationUid: String?,
    ): NetworkResult<String> {
        return try {
            val googlePlaceId = getGooglePlaceId(locationUid)
            if (googlePlaceId != null) {
                val (query, variables) = GenerateImageByReview.get(
                    authorName, rating, text, theme, googlePlaceId
                )
                val response = graphQLService.postRequest(query, variables)
                val result = Gson().fromJson(
                    response.body().toString(),
                    GenerateImageByReviewResponse::class.java
                )
                if (result.data?.generateImageByReview?.xuid != null) {
                    NetworkResult.Success(result.data.generateImageByReview.xuid)
                } else {
                    val debugMessage = response.getErrorMessage()
                    dataDogWrapper.logError("generateImageByReview() error: $debugMessage")
                    NetworkResult.Error(Exception("Null data\n${debugMessage}"))
                }
            } else {
                NetworkResult.Error(Exception("null googlePlaceId"))
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    /**
     * A non-null googlePlaceId field short-circuits the query; otherwise the location's review
     * settings are fetched.
     */
    suspend fun getGooglePlaceId(locationUid: String?): String? {
        return this.googlePlaceId ?: run {
            try {
                val (query, variables) = ReviewsSettingsQuery.get(locationUid)
                val response = graphQLService.postRequest(query, variables)
                val result = Gson().fromJson(
                    response.body().toString(),
                    ReviewsSettingsResponse::class.java
                )
                val configuredSites = result.data?.reviewsSettings?.configuredSites
                if (configuredSites != null) {
                    // For example, with sites [facebook@A, google@B id x, google@C id y],
                    // locationUid C gives y and locationUid D falls back to x.
                    val googleSites = configuredSites.filter {
                        it?.key == GOOGLE_SITE_NAME
                    }
                    // Prefer the site configured for this location, otherwise fall back to the first Google site
                    val sitesForLocation = googleSites.find { it?.locationUid == locationUid }
                    // A Google site for this location with a null externalId also falls through to
                    // the first Google site.
                    if (sitesForLocation?.externalId != null) {
                        sitesForLocation.externalId
                    } else {
                        // This return exits getGooglePlaceId itself, because run is inline, and it
                        // yields null when no Google site is configured.
                        val firstSite = googleSites.firstOrNull() ?: return null
                        firstSite.externalId
                    }
                } else {
                    // Null configuredSites are logged and give null, the same outcome as a missing
                    // Google site.
                    val debugMessage = response.getErrorMessage()
                    dataDogWrapper.logError("getGooglePlaceId() error: $debugMessage")
                    null
                }
            } catch (e: Exception) {
                // Exceptions are swallowed into null, which generateImageByReview reports as a
                // null place ID.
                null
            }
        }
    }

    suspend fun getShareableReviewImage(xuid: String?): NetworkResult<String?> {
        return try {
            val (query, variables) = ShareableReviewImageQuery.get(xuid)
            val response = graphQLService.postRequest(query, variables)
            val result = Gson().fromJson(
                response.body().toString(),
                GetShareableReviewImageResponse::class.java
            )
            // Only the container is checked, so Success may still carry a null imageUrl.
            if (result.data?.getImageByXuid != null) {
                NetworkResult.Success(result.data.getImageByXuid.imageUrl)
            } else {
                val debugMessage = response.getErrorMessage()
                dataDogWrapper.logError("getShareableReviewImage() error: $debugMessage")
                NetworkResult.Error(Exception("Null data\n${debugMessage}"))
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    /**
     * The next getGooglePlaceId call then queries the settings again.
     */
    fun clearData() {
        googlePlaceId = null
    }
}
