/*
 * Loads organization feature flags, product flags and product data from a GraphQL endpoint, and
 * caches both flag sets in memory on one shared repository instance. Each fetch gets a validated
 * token through the auth repository, posts a JSON body holding the query on the service's IO
 * dispatcher, and maps only the response's "data" object with Gson. Errors inside the request
 * block are logged and rethrown. fetchOrgFeatureFlags then swallows them, while the other two
 * fetches pass them to the caller. getOrgProductFlags reads through the product flag cache, and
 * clearData empties both caches.
 */
package com.lanvaria.ionicapp410897.data

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.OrgFeatureFlags
import com.lanvaria.ionicapp410897.dto.OrgFeatureFlagsData
import com.lanvaria.ionicapp410897.dto.OrgProductFlags
import com.lanvaria.ionicapp410897.dto.OrgProductFlagsData
import com.lanvaria.ionicapp410897.dto.OrganizationProductsData
import com.lanvaria.ionicapp410897.dto.OrganizationProductsResponseData
import com.lanvaria.ionicapp410897.network.queries.OrgFeatureFlagsQuery
import com.lanvaria.ionicapp410897.network.queries.OrgProductFlagsQuery
import com.lanvaria.ionicapp410897.network.queries.ProductsQuery
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext
import org.json.JSONObject

@Singleton
class OrganizationRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val dataDogWrapper: DataDogWrapper
) {
    /**
     * Set only by a successful fetchOrgFeatureFlags. After a failed fetch it keeps whatever value
     * it held before, which is null until the first success.
     */
    var featureFlags : OrgFeatureFlags? = null
    var productFlags: OrgProductFlags? = null

    suspend fun getOrgProductFlags(): OrgProductFlags {
        // A cached value returns without any network call. On a miss, a failed fetch yields
        // OrgProductFlags(false). That fallback is returned but not stored, so the next call tries
        // the network again; only a real result fills the cache.
        return productFlags?: let {
            val flags = (try { this.fetchOrgProductFlags() } catch (e: Exception) { null })
                ?.also { productFlags = it }
                ?: OrgProductFlags(false)
            flags
        }
    }

    suspend fun fetchOrgFeatureFlags() {
        try {
            val query = OrgFeatureFlagsQuery.get()
            // With org.json, putting a null value removes the key, so the variables object is sent
            // empty: {"query": ..., "variables": {}}.
            val input: JSONObject? = null
            val errorLabel = "OrgRepo.fetchOrgFeatureFlags"

            val responseData = withContext(graphQLService.ioDispatcher) {
                try {
                    val token = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
                    val body = JSONObject()
                        .put("query", query)
                        .put("variables", JSONObject().put("input", input))
                        .toString()
                    val response = graphQLService.graphQLApi.postRequest(
                        body,
                        "Bearer $token",
                        "Android ${Build.VERSION.RELEASE}",
                        "2025.3.1"
                    )
                    // Only the "data" part of the GraphQL response is parsed
                    val data = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString()
                    graphQLService.gson.fromJson(data, OrgFeatureFlagsData::class.java)
                } catch (e: Exception) {
                    graphQLService.dataDogWrapper.logError(errorLabel, e, emptyMap())
                    // Rethrowing lets the outer catch see the failure too, so one failure produces
                    // two log entries under different labels.
                    throw e
                }
            }
            this.featureFlags = responseData.organizationFeatureFlags
        }catch (e: Exception) {
            // The exception stops here, so callers cannot tell a failure from success except by
            // featureFlags being unchanged.
            dataDogWrapper.logError("fetchOrgFeatureFlags() error", e)
            //Ignore this.
        }
    }

    /**
     * Fetches organization product flags.
     */
    suspend fun fetchOrgProductFlags(): OrgProductFlags{
        // Same request sequence as fetchOrgFeatureFlags, but nothing is cached here and exceptions
        // propagate. getOrgProductFlags is the caller that turns them into a default.
        val query = OrgProductFlagsQuery.get()
        val input: JSONObject? = null
        val errorLabel = "OrgRepo.OrgProductFlagsQuery"

        val responseData = withContext(graphQLService.ioDispatcher) {
            try {
                val token = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
                val body = JSONObject()
                    .put("query", query)
                    .put("variables", JSONObject().put("input", input))
                    .toString()
                val response = graphQLService.graphQLApi.postRequest(
                    body,
                    "Bearer $token",
                    "Android ${Build.VERSION.RELEASE}",
                    "2025.3.1"
                )
                // Only the "data" part of the GraphQL response is parsed
                val data = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString()
                graphQLService.gson.fromJson(data, OrgProductFlagsData::class.java)
            } catch (e: Exception) {
                graphQLService.dataDogWrapper.logError(errorLabel, e, emptyMap())
                throw e
            }
        }

        return responseData.organizationProductFlags
    }

    /**
     * Not cached. Each call makes a fresh request, and errors propagate after logging.
     */
    suspend fun fetchOrganizationProducts(): OrganizationProductsData? {
        val query = ProductsQuery.get()
        val input: JSONObject? = null
        val errorLabel = "OrgRepo.fetchOrganizationProducts"

        val responseData = withContext(graphQLService.ioDispatcher) {
            try {
                val token = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
                val body = JSONObject()
                    .put("query", query)
                    .put("variables", JSONObject().put("input", input))
                    .toString()
                val response = graphQLService.graphQLApi.postRequest(
                    body,
                    "Bearer $token",
                    "Android ${Build.VERSION.RELEASE}",
                    "2025.3.1"
                )
                // Only the "data" part of the GraphQL response is parsed
                val data = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString()
                graphQLService.gson.fromJson(data, OrganizationProductsResponseData::class.java)
            } catch (e: Exception) {
                graphQLService.dataDogWrapper.logError(errorLabel, e, emptyMap())
                throw e
            }
        }

        // May be null when the response's data object lacks organization products.
        return responseData.organizationProducts
    }

    /**
     * After this, getOrgProductFlags fetches again on its next call. featureFlags stays null until
     * fetchOrgFeatureFlags is called again explicitly.
     */
    fun clearData() {
        featureFlags = null
        productFlags = null
    }
}
