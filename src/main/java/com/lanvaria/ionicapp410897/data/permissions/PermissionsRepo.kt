/*
 * Fetches the user's permissions with a GraphQL link-authorization query and keeps the last mapped
 * result in memory. initialize subscribes to sign-in events and forces a refresh on each one.
 * getUserPermissions returns the cache unless a refresh is forced or the cached entity has no
 * permissions. Otherwise it calls getLinkAuthorization, which builds and posts the request on the
 * service's IO dispatcher. Errors there are logged and rethrown, then turned into a null result
 * that leaves the cache untouched. clearData empties the cache.
 */
package com.lanvaria.ionicapp410897.data.permissions

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.common.ApplicationEventBus
import com.lanvaria.ionicapp410897.common.AutoSignInEvent
import com.lanvaria.ionicapp410897.common.UserInitiatedSignInEvent
import com.lanvaria.ionicapp410897.common.di.Main
import com.lanvaria.ionicapp410897.common.di.ProcessLifecycleScope
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity
import com.lanvaria.ionicapp410897.network.queries.LinkAuthorizationQuery
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Singleton
class PermissionsRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    @Main private val uiDispatcher: CoroutineDispatcher,
    @ProcessLifecycleScope private val processScope: CoroutineScope,
    private val applicationEventBus: ApplicationEventBus,
) {

    /**
     * Only replaced by a non-null mapped entity, so a failed fetch keeps the previous value.
     */
    var userPermissionsCache: UserPermissionsEntity? = null

    fun initialize() {
        // Each call launches another collector in the process-wide scope, and each collector
        // refreshes once per sign-in event.
        processScope.launch(uiDispatcher) {
            applicationEventBus.observableEvents.filter {
                it is UserInitiatedSignInEvent || it is AutoSignInEvent
            }.collect {
                try {
                    // Forcing skips the cache, so a sign-in fetches again instead of reusing the
                    // entity it already holds.
                    getUserPermissions(forceRefresh = true)
                } catch (error: Exception) {
                    // a failed refresh is ignored; the next sign-in retries
                }
            }
        }
    }

    suspend fun getUserPermissions(forceRefresh: Boolean = false): UserPermissionsEntity? {
        val cached = userPermissionsCache
        // Example: a cached entity with hasNoPermissions true is fetched again even without
        // forceRefresh, so an empty grant is retried on every call.
        if (!forceRefresh && cached != null && !cached.hasNoPermissions) return cached

        // Turns request and parse errors into null; getLinkAuthorization has already logged them.
        val dto = try {
            getLinkAuthorization()
        } catch (error: Exception) {
            null
        }

        // A null DTO, from an error or a missing field, returns null and leaves the cache
        // unchanged.
        return dto?.toEntity()?.also { userPermissionsCache = it }
    }

    private suspend fun getLinkAuthorization(): UserPermissionsDto? {
        val query = LinkAuthorizationQuery.get()
        val errorLabel = "PermissionsRepo.getPermissions"
        val logAttributes = emptyMap<String, Any?>()

        val response = withContext(graphQLService.ioDispatcher) {
            try {
                // Gets the token for each request through the lazily provided auth repo.
                val authToken = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
                val input: JSONObject? = null // this query takes no input
                val request = JSONObject()
                    .put("query", query)
                    .put("variables", JSONObject().put("input", input))
                    .toString()
                val bearerToken = "Bearer $authToken"
                val userAgent = "Android ${Build.VERSION.RELEASE}"
                val res = graphQLService.graphQLApi.postRequest(
                    request,
                    bearerToken,
                    userAgent,
                    "2025.3.1"
                )
                val body = res.body()
                // A null body becomes an empty string, which parses to JsonNull; asJsonObject then
                // throws, and the catch below handles it.
                val jsonElement = JsonParser.parseString(body ?: "")
                // Re-serializes only the data object so Gson can map it onto
                // LinkAuthorizationResponse.
                val data = jsonElement.asJsonObject["data"].toString()
                graphQLService.gson.fromJson(data, LinkAuthorizationResponse::class.java)
            } catch (error: Exception) {
                graphQLService.dataDogWrapper.logError(errorLabel, error, logAttributes)
                // Rethrown after logging so getUserPermissions decides the outcome.
                throw error
            }
        }

        return response.linkAuthorization
    }

    fun clearData() {
        // The next getUserPermissions call then always fetches again.
        userPermissionsCache = null
    }
}
