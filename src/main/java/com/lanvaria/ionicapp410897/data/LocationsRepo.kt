/*
 * Fetches location data from a GraphQL service and turns it into domain models, result wrappers or
 * plain values. searchLocations returns one page of search results plus the next cursor, and
 * getFirstLocation runs it through executeWithRetry. searchAllLocationUids walks every page of
 * uids and stores a non-empty result in cachedLocationsUids, which later calls reuse until
 * clearCache resets it. findLocation and getLocationDisplayNameAndPhoneNumber post raw requests,
 * parse the body with Gson and log failures through dataDogWrapper. getAllLocationsForTransfer has
 * no catch, so its exceptions reach the caller.
 */
package com.lanvaria.ionicapp410897.data

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.AllLocationsResponse
import com.lanvaria.ionicapp410897.dto.FindLocationResponse
import com.lanvaria.ionicapp410897.dto.LocationUidsResponseData
import com.lanvaria.ionicapp410897.dto.LocationsSearchResponseData
import com.lanvaria.ionicapp410897.dto.locations.LocationDisplayNameAndPhoneNumberResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.queries.FindLocationsQuery
import com.lanvaria.ionicapp410897.network.queries.GetAllLocationUidsQuery
import com.lanvaria.ionicapp410897.network.queries.GetAllLocationsForTransferQuery
import com.lanvaria.ionicapp410897.network.queries.LocationsSearchQuery
import com.lanvaria.ionicapp410897.network.queries.locations.LocationDisplayNameAndPhoneNumberQuery
import com.lanvaria.ionicapp410897.utils.PaginationResult
import com.lanvaria.ionicapp410897.utils.executeWithRetry
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocationsRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val dataDogWrapper: DataDogWrapper,
) {
    /**
     * Holds the uids from the last non-empty full scan. A null or empty value makes the next
     * searchAllLocationUids call fetch again, and because the property is public, callers can also
     * set it directly.
     */
    var cachedLocationsUids: List<String>? = null

    /**
     * Forces the next searchAllLocationUids call to go back to the network.
     */
    fun clearCache() {
        cachedLocationsUids = null
    }

    suspend fun searchLocations(
        cursor: String?,
        pageSize: Int,
        searchValue: String = ""
    ): NetworkResult<PaginationResult<String?, LocationModel>> {
        // Any exception from building the query, sending the request or mapping becomes a
        // NetworkResult.Error instead of propagating.
        return try {
            val (query, variables) = LocationsSearchQuery.get(searchValue, cursor, pageSize)

            val response = graphQLService.reifiedPostRequest<LocationsSearchResponseData>(
                query,
                variables,
                "LocationsRepo.searchLocations"
            )
            val locationDtos = response.locationsSearchV2?.locations

            if (locationDtos != null) {
                val locations = mutableListOf<LocationModel>()
                // Null entries and entries whose toModel() gives null are dropped, so a page of 3
                // entries with one null yields 2 items.
                locationDtos.forEach { location ->
                    location?.toModel()?.let {
                        locations.add(it)
                    }
                }
                return NetworkResult.Success(
                    PaginationResult(
                        nextCursor = response.locationsSearchV2.cursor,
                        items = locations
                    )
                )
            } else {
                // Only a missing list is an error; an empty list still yields a Success with no
                // items.
                return NetworkResult.Error(Exception("LocationsRepo searchLocations - locations are null"))
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    /**
     * Has no try/catch, so request or mapping failures propagate to the caller, unlike the other
     * methods here.
     */
    suspend fun getAllLocationsForTransfer(): List<LocationModel> {
        val (query, variables) = GetAllLocationsForTransferQuery.get()
        val result = graphQLService.reifiedPostRequest<AllLocationsResponse>(
            query,
            variables,
            "LocationsRepo.getAllLocations",
            emptyMap()
        )
        val locations = result.allLocations.locations

        return LocationMapper.mapToDomain(locations)
    }


    suspend fun searchAllLocationUids(): List<String> {
        val cachedUids = cachedLocationsUids

        // An empty cached list counts as no cache, so it is rebuilt rather than returned.
        if (!cachedUids.isNullOrEmpty()) {
            return cachedUids
        }

        val uids = mutableListOf<String>()
        var cursor: String? = null
        try {
            // Page through all location uids until the cursor runs out
            do {
                val (query, variables) = GetAllLocationUidsQuery.get(cursor)

                val response = graphQLService.reifiedPostRequest<LocationUidsResponseData>(
                    query,
                    variables,
                    "LocationsRepo.searchAllLocationUids"
                )
                val locations = response.locationsSearchV2?.locations

                // A missing or empty page ends the scan early and keeps the uids gathered so far.
                if (locations.isNullOrEmpty()) {
                    break
                }

                // Null entries and entries without a uid are skipped.
                val locationUids = locations.mapNotNull { location -> location?.uid }
                uids.addAll(locationUids)

                cursor = response.locationsSearchV2?.cursor
            } while (!cursor.isNullOrEmpty())

        } catch (e: Exception) {
            // A failure mid-scan is logged and swallowed, so the partial list is still returned
            // and cached below.
            dataDogWrapper.logError("LocationsRepo searchAllLocationUids error", e)
        }

        // For example, if two pages give 50 uids and the third request throws, those 50 are cached
        // and reused until clearCache runs.
        if (uids.isNotEmpty()) {
            cachedLocationsUids = uids
        } else {
            // An empty result is not cached, so the next call tries the network again.
            dataDogWrapper.logError("LocationsRepo searchAllLocationUids - No locations found")
        }

        return uids
    }

    suspend fun findLocation(uid: String): NetworkResult<LocationModel> =
        try {
            val (query, variables) = FindLocationsQuery.get(uid)
            // Uses the raw response rather than reifiedPostRequest, so the body is parsed here and
            // the response stays available for getErrorMessage.
            val response = graphQLService.postRequest(query, variables)

            val parsedResponse =
                Gson().fromJson(response.body(), FindLocationResponse::class.java)

            // The result is a Success only when locationV2 is present; otherwise the response's
            // error message becomes the Error text.
            if (parsedResponse.data?.locationV2 != null) {
                NetworkResult.Success(parsedResponse.data.locationV2.toModel())
            } else {
                dataDogWrapper.logError("LocationsRepo findLocation error: ${response.getErrorMessage()}")
                NetworkResult.Error(Exception("Locations are null: ${response.getErrorMessage()}"))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("LocationsRepo findLocation error", e)
            NetworkResult.Error(e)
        }

    /**
     * Asks for a page of 2 with no cursor and an empty search value. An Error after retries, or an
     * empty page, gives null.
     */
    suspend fun getFirstLocation(): LocationModel? =
        when (val result = executeWithRetry { searchLocations(null, 2) }) {
            is NetworkResult.Success -> result.data?.items?.getOrNull(0)
            else -> null
        }

    suspend fun getLocationDisplayNameAndPhoneNumber(uid: String): Pair<String?, String?> {
        try {
            val (query, variables) = LocationDisplayNameAndPhoneNumberQuery.get(uid)
            val response = graphQLService.postRequest(query, variables)
            val location = Gson().fromJson(
                response.body(),
                LocationDisplayNameAndPhoneNumberResponse::class.java
            ).data?.location
            if (location == null) {
                // Falls back to the error body when there is no success body, so the log records
                // whatever the server sent.
                val responseBody =
                    response.body() ?: response.errorBody()?.string()
                dataDogWrapper.logError(
                    "LocationsRepo.getLocationDisplayNameAndPhoneNumber() null data",
                    attributes = mapOf("responseBody" to responseBody)
                )
                // Missing data and exceptions both produce a pair of nulls, so callers cannot tell
                // the two cases apart.
                return null to null
            }
            // Either value can still be null on its own when the location exists.
            return location.displayName to location.phoneNumber
        } catch (e: Exception) {
            dataDogWrapper.logError("LocationsRepo.getLocationDisplayNameAndPhoneNumber() error", e)
            return null to null
        }
    }
}
