/*
 * Loads users and feature flags through GraphQL requests, parses each JSON body with Gson into
 * response objects, and wraps the outcome in NetworkResult. User search is paged by cursor: the
 * shared cursor field carries the next-page token between calls, so pages must be requested in
 * order, starting with page 0, which resets it. The feature flags answer a yes/no check on whether
 * the bottom-navigation first-run tutorial was seen, and failures count as seen. Because the class
 * is a singleton, every caller shares one cursor.
 */
package com.lanvaria.ionicapp410897.data

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.domain.UserItem
import com.lanvaria.ionicapp410897.dto.SearchUsersResponse
import com.lanvaria.ionicapp410897.dto.UserFeatureFlagsDto
import com.lanvaria.ionicapp410897.dto.UserFeatureFlagsResponse
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.queries.user.SearchUsersQuery
import com.lanvaria.ionicapp410897.network.queries.user.UserFeatureFlagQuery
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UsersRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val dataDogWrapper: DataDogWrapper
) {
    /**
     * Holds nextCursor from the last parsed search page; null makes the next query start from the
     * first page.
     */
    var cursor: String? = null

    suspend fun searchUsers(
        querySearch: String = "",
        locationUid: String? = null,
        pageSize: Int = 20,
        page: Int = 0
    ): NetworkResult<List<UserItem>> {
        return try {
            // The page number is used only here, so other values just continue from the stored
            // cursor; page 3 right after page 0 still fetches the second page.
            if (page == 0) {
                cursor = null
            }
 val (queryString, jsonObject) =
 SearchUsersQuery.get(cursor, pageSize, locationUid, querySearch)
            val response = graphQLService.postRequest(queryString, jsonObject)
 val r = Gson().fromJson(response.body(), SearchUsersResponse::class.java)
            // If data or searchUsers is missing, the call returns an Error built from the
            // response, and the cursor is left unchanged.
            val searchUsers = r?.data?.searchUsers ?: return NetworkResult.Error(
                Exception(getErrorMessage(response))
            )
            // The cursor is stored before the users are mapped, so the next call moves forward
            // even when this page turns out to have no user list.
            cursor = searchUsers.nextCursor
            // Null entries, and entries that map to null, are dropped; an empty list still counts
            // as Success.
            val list = searchUsers.users?.mapNotNull { it?.toUserItem() }
            if (list == null) {
                NetworkResult.Error(Exception(getErrorMessage(response)))
            } else {
                NetworkResult.Success(list)
            }
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    private suspend fun fetchUserFeatureFlags(): NetworkResult<UserFeatureFlagsDto?> {
        return try {
            val query = UserFeatureFlagQuery.get()
            val response = graphQLService.postRequest(query)
            val gson = Gson()
            val responseObject = gson.fromJson(response.body(), UserFeatureFlagsResponse::class.java)
            // Success can carry null when the data or userFeatureFlags node is absent.
            NetworkResult.Success(responseObject.data?.userFeatureFlags)
        } catch (e: Exception) {
            dataDogWrapper.logError("fetchUserFeatureFlags() error", e)
            NetworkResult.Error(e)
        }
    }

    suspend fun checkForIfUserCompletedFTUX(): Boolean {
        return try {
            // Returns true on any fetch error, but false when the flags are null or the flag is
            // not exactly true.
            when (val userFlags = fetchUserFeatureFlags()) {
                is NetworkResult.Success -> userFlags.data?.hasViewedBottomNavFtux == true
                is NetworkResult.Error -> true
            }
        } catch (_: Exception) {
            //fail safe to not loop the user back to ftux
            true
        }
    }
}
