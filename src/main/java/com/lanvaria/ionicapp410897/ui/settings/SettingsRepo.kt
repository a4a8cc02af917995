/*
 * Backs the settings screen with stored preferences and GraphQL calls: do-not-disturb is saved
 * locally and mirrored to notification opt-in, the referral share link and bonus are fetched, and
 * message availability is updated. Every network call goes through postRequest, which gets an auth
 * token, wraps the query and optional input into a JSON body and maps only the response's "data"
 * object to the requested type. Bonus selection also depends on the current location from the
 * location manager.
 */
package com.lanvaria.ionicapp410897.ui.settings

import android.os.Build

import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.dtos.UpdateAvailabilityDtoWrapper
import com.lanvaria.ionicapp410897.common.dtos.UserAvailabilityDto
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.BonusDTO
import com.lanvaria.ionicapp410897.dto.GetReferralUserResponseData
import com.lanvaria.ionicapp410897.dto.ReferralBonusesResponseData
import com.lanvaria.ionicapp410897.dto.UpsertReferralUserResponseData
import com.lanvaria.ionicapp410897.network.mutations.UpsertReferralUser
import com.lanvaria.ionicapp410897.network.queries.GetReferralUser
import com.lanvaria.ionicapp410897.network.queries.ReferralBonusesQuery
import com.lanvaria.ionicapp410897.notifications.OneSignalWrapper
import com.lanvaria.ionicapp410897.ui.settings.mutations.UpdateUserAvailabilityMutation

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.withContext

import org.json.JSONObject

@Singleton
class SettingsRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val dataStore: DataStoreWrapper,
    private val locationManager: LocationManager,
    private val oneSignalWrapper: OneSignalWrapper,
) {

    suspend fun setDoNotDisturbSetting(enabled: Boolean) {
        dataStore.saveBoolean(DataStoreWrapper.DO_NOT_DISTURB_ENABLED, enabled)
        // Opt-in is the inverse of do-not-disturb, so enabling it (true) calls
        // optInToNotifications(false).
        oneSignalWrapper.optInToNotifications(enabled = !enabled)
    }

    suspend fun getOneTimeDoNotDisturbSetting(): Boolean {
        // A value that was never saved reads as false, meaning do-not-disturb is off.
        return dataStore.getBoolean(DataStoreWrapper.DO_NOT_DISTURB_ENABLED) ?: false
    }

    suspend fun getReferralUser(): String {
        val query = GetReferralUser.get()

        val response = postRequest<GetReferralUserResponseData>(
            body = query,
            input = null,
            errorLabel = "getReferralUser() error"
        )

        // The user may be null, in which case shareLink is null and a new link is requested below.
        val referralUser = response.referralUser.user

        //we get the share link if it exists
        val shareLink = referralUser?.shareLink

        // A blank link such as "  " counts as missing and also triggers the upsert.
        return if (!shareLink.isNullOrBlank()) shareLink else {
            //if one does not exists. we create one.
            val newShareLink = upsertReferralUser()
            //if the new share link is not created properly.
            if (newShareLink.isNullOrBlank()) {

                // The exception message is the user's notFound text when the user and that text
                // are present.
                throw java.lang.Exception(referralUser?.notFound ?: "")
            } else {

                //if it is created properly we return the newShareLink
                newShareLink
            }
        }
    }

    private suspend fun upsertReferralUser(): String? {


        val query = UpsertReferralUser.get()

        val response = postRequest<UpsertReferralUserResponseData>(
            body = query,
            input = null,
            errorLabel = "upsertReferralUser() error"
        )

        // May be null, and getReferralUser treats null or blank as a failed creation.
        return response.upsertReferralUser.shareLink
    }

    suspend fun getReferralBonus(): BonusDTO? {

        val query = ReferralBonusesQuery.get()
        val response = postRequest<ReferralBonusesResponseData>(
            body = query,
            input = null,
            errorLabel = "getReferralBonus() error"
        )
        val currentLocation = locationManager.getCurrentLocation()

        val bonuses = response.referralBonuses.bonuses

        // Returns null when the list is empty, the location is unknown or all locations are
        // selected.
        return if (bonuses.isNotEmpty()) {
            if (currentLocation == null || currentLocation.isAllLocations) {
                //if universal location is selected we can't find the bonus from it
                null
            } else {
                getCountryBonus(bonuses, currentLocation.country)
            }
        } else null
    }

    /**
     * The first entry whose country equals the code wins, e.g. bonuses for "US" then "CA" with
     * code "CA" returns the second.
     */
    private fun getCountryBonus(bonuses: List<BonusDTO?>, nationCode: String?): BonusDTO? {
        bonuses.forEach {
            if (it?.country == nationCode) {
                return it
            }
        }
        return null
    }

    suspend fun updateMessageAvailabilityStatus(isAvailable: Boolean): UserAvailabilityDto {
        val (query, variables) = UpdateUserAvailabilityMutation.get(isAvailable)
        // A response without updateUserAvailability becomes a RuntimeException instead of a null
        // result.
        return postRequest<UpdateAvailabilityDtoWrapper>(
            body = query,
            input = variables,
            errorLabel = "SettingsRepo.updateMessageAvailabilityStatus"
        ).updateUserAvailability ?: throw RuntimeException("Unexpected Response")
    }

    // Posts an authorized GraphQL request on the IO dispatcher and parses its "data" object;
    // failures are logged to DataDog and rethrown.
    private suspend inline fun <reified T : Any> postRequest(
        body: String,
        input: JSONObject?,
        errorLabel: String,
    ): T = withContext(graphQLService.ioDispatcher) {
        try {
            // A token is fetched for each request, before the body is built.
            val token = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
            // With a null input, org.json drops the "input" key, so variables is sent as an empty
            // object.
            val requestBody = JSONObject().put("query", body)
                .put("variables", JSONObject().put("input", input)).toString()
            val response = graphQLService.graphQLApi.postRequest(
                requestBody,
                "Bearer $token",
                "Android ${Build.VERSION.RELEASE}",
                "2025.3.1"
            )
            // A null body is parsed as an empty string, which does not yield a JSON object, so the
            // request fails and goes to the catch block.
            val data = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString()
            // The reified type parameter lets the concrete class reach Gson at runtime.
            graphQLService.gson.fromJson(data, T::class.java)
        } catch (e: Exception) {
            graphQLService.dataDogWrapper.logError(errorLabel, e, emptyMap())
            // Rethrowing after logging lets each caller see the original exception.
            throw e
        }
    }

}
