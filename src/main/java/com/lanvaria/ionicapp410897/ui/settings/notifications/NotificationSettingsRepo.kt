/*
 * Fetches and updates the user's notification preferences and location product flags over GraphQL.
 * Each public method builds a query, plus an input object for mutations, and passes it to the
 * private postRequest. That helper runs on the service's IO dispatcher, adds a bearer token and
 * turns the response's "data" object into the requested type. The settings methods then convert
 * notificationPreferences into a NotificationSettingsEntity, and log and throw if it is missing.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import android.os.Build
import com.google.gson.JsonParser
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.dtos.LocationProductFlagsDto
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.NotificationPreferencesResponse
import com.lanvaria.ionicapp410897.entities.NotificationSettingsEntity
import com.lanvaria.ionicapp410897.network.mutations.notifications.NotificationPreferenceMutation
import com.lanvaria.ionicapp410897.network.queries.user.NotificationPreferencesAndroid
import com.lanvaria.ionicapp410897.ui.settings.queries.GetLocationProductFlagsQuery
import javax.inject.Inject
import kotlinx.coroutines.withContext
import org.json.JSONObject

class NotificationSettingsRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val dataDogWrapper: DataDogWrapper
) {
    /**
     * The flags DTO is returned as parsed, without the null check that the settings methods apply.
     */
    suspend fun getLocationProductFlags(): LocationProductFlagsDto =
        postRequest<LocationProductFlagsDto>(
            body = GetLocationProductFlagsQuery.get(),
            errorLabel = "NotificationSettingsRepo.getLocationProductFlags",
        )

    suspend fun getSettings(): NotificationSettingsEntity {
        val result = postRequest<NotificationPreferencesResponse>(
            body = NotificationPreferencesAndroid.get(),
            errorLabel = "NotificationSettingsRepo.getSettings",
        )
        val entity = result.notificationPreferences?.toEntity()
        // This throw happens outside postRequest, so a missing preferences object is logged only
        // here and not a second time.
        if (entity == null) {
            dataDogWrapper.logError("NotificationSettingsRepo getSettings error - settings are null")
            throw Exception("NotificationSettingsRepo getSettings error - settings are null")
        }
        return entity
    }

    suspend fun updateSetting(
        checked: Boolean,
        notificationType: NotificationSettingType,
    ): NotificationSettingsEntity {
        // The mutation helper returns the query string and its input object as a pair,
        // destructured here.
        val (query, input) = NotificationPreferenceMutation.getUpdateSinglePreference(
            checked,
            notificationType,
        )
        val result =
            postRequest<NotificationPreferencesResponse>(
                body = query,
                input = input,
                errorLabel = "NotificationSettingsRepo.updateSetting",
            )
        val settings = result.notificationPreferences

        if (settings == null) {
            dataDogWrapper.logError("NotificationSettingsRepo updateSetting error - settings are null")
            throw Exception("NotificationSettingsRepo updateSetting error - settings are null")
        }
        // Returns the full preference set from the mutation response, not only the toggled type.
        return settings.toEntity()
    }

    suspend fun updateAllReviewNotificationPreferences(checked: Boolean): NotificationSettingsEntity {
        // Unlike updateSetting, the mutation is built from checked alone, with no notification
        // type.
        val (query, input) = NotificationPreferenceMutation.getUpdateAllReviewPreferences(checked)
        val result =
            postRequest<NotificationPreferencesResponse>(
                body = query,
                input = input,
                errorLabel = "NotificationSettingsRepo.updateAllReviewNotificationPreferences",
            )
        val preferences = result.notificationPreferences
        if (preferences == null) {
            dataDogWrapper.logError("NotificationSettingsRepo updateAllReviewNotificationPreferences error: null result")
            throw Exception("NotificationSettingsRepo updateAllReviewNotificationPreferences error: null result")
        }
        return preferences.toEntity()
    }

    // Posts a GraphQL request with a validated auth token and parses its "data" object;
    // any failure is logged under errorLabel and rethrown.
    private suspend inline fun <reified T> postRequest(
        body: String,
        input: JSONObject? = null,
        errorLabel: String,
        logAttributes: Map<String, Any> = emptyMap(),
    ): T = withContext(graphQLService.ioDispatcher) {
        try {
            // The token is fetched inside the try, so an auth failure is also logged under
            // errorLabel before it propagates.
            val token = graphQLService.lazyAuthRepo.get().getValidatedAuthToken()
            // Produces {"query": body, "variables": {"input": input}}. With a null input,
            // org.json's put drops the key, so variables is sent as an empty object.
            val requestBody = JSONObject()
                .put("query", body)
                .put("variables", JSONObject().put("input", input))
                .toString()
            // The four header arguments are positional: the bearer token, a client string such as
            // "Android 14" built from the OS release, and a fixed version string.
            val response = graphQLService.graphQLApi.postRequest(
                requestBody,
                "Bearer $token",
                "Android ${Build.VERSION.RELEASE}",
                "2025.3.1",
            )
            // Only the "data" member is kept. It is serialized back to a string so that Gson can
            // map it onto T.
            val data = JsonParser.parseString(response.body() ?: "").asJsonObject.get("data").toString()
            // T::class.java works because the function is inline with a reified T. Any type
            // arguments of T itself are still erased.
            graphQLService.gson.fromJson(data, T::class.java)
        } catch (e: Exception) {
            // logAttributes defaults to an empty map, and no caller in this class passes any.
            graphQLService.dataDogWrapper.logError(errorLabel, e, logAttributes)
            throw e
        }
    }
}
