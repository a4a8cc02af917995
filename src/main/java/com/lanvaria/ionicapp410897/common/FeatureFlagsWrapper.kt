/*
 * Flag values come from one injected FirebaseRemoteConfig; every getter queries it by key at the
 * moment it is read, so nothing is cached here and a value can change once fetched values are
 * activated. initialize starts fetchAndActivate without waiting on the returned task, so reads
 * made before it finishes see the earlier values.
 */
package com.lanvaria.ionicapp410897.common

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanvaria.ionicapp410897.PodiumApp
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Feature flags read from Firebase Remote Config. Until fetched values are activated, the
 * defaults set in FirebaseModule (R.xml.remote_config_defaults) apply.
 */
@Singleton
class FeatureFlagsWrapper @Inject constructor(
    private val remoteConfig: FirebaseRemoteConfig
) {
    fun initialize() {
        remoteConfig.fetchAndActivate()
    }

    /**
     * Flags are served by Remote Config alone, so Amplitude needs no flag client.
     */
    @Suppress("UNUSED_PARAMETER")
    fun initializeAmplitude(app: PodiumApp) {
    }

    val shouldSkipSendingLocalBroadcast: Boolean
        /**
         * Renaming the getter to shouldSkipSendingLocalBroadcast frees the JVM name
         * getShouldSkipSendingLocalBroadcast for the function below; without it the two signatures
         * would clash.
         */
        @JvmName("shouldSkipSendingLocalBroadcast")
        get() = remoteConfig.getBoolean(KEY_SKIP_SENDING_LOCAL_BROADCAST)

    fun getShouldSkipSendingLocalBroadcast(): Boolean = shouldSkipSendingLocalBroadcast

    val shouldHandleNotifications: Boolean
        get() = remoteConfig.getBoolean(KEY_HANDLE_NOTIFICATIONS)

    val shouldUseBuildAccount2: Boolean
        get() = remoteConfig.getBoolean(KEY_USE_BUILD_ACCOUNT_2)

    val shouldShowAiSuggestedResponseRichObjects: Boolean
        get() = remoteConfig.getBoolean(KEY_SHOW_AI_SUGGESTED_RESPONSE_RICH_OBJECTS)

    val shouldHandleCallDetailsUnauthorizedException: Boolean
        get() = remoteConfig.getBoolean(KEY_HANDLE_CALL_DETAILS_UNAUTHORIZED_EXCEPTION)

    fun shouldFilterForArchivedLocations(): Boolean =
        remoteConfig.getBoolean(KEY_FILTER_FOR_ARCHIVED_LOCATIONS)

    fun getComposerBlockerEnabled10Dlc(): Boolean =
        remoteConfig.getBoolean(KEY_COMPOSER_BLOCKER_ENABLED_10DLC)

    fun enableSoftwareNoiseAndEchoCancellation(): Boolean =
        remoteConfig.getBoolean(KEY_SOFTWARE_NOISE_AND_ECHO_CANCELLATION)

    fun contactStatusSidebarEnabled(): Boolean =
        remoteConfig.getBoolean(KEY_CONTACT_STATUS_SIDEBAR_ENABLED)

    fun getTwilioEdge(): String = remoteConfig.getString(KEY_TWILIO_EDGE)

    /**
     * Each key must match the parameter name in Remote Config and in remote_config_defaults for a
     * value to be found.
     */
    companion object {
        private const val KEY_SKIP_SENDING_LOCAL_BROADCAST = "skip_sending_local_broadcast"
        private const val KEY_HANDLE_NOTIFICATIONS = "handle_notifications"
        private const val KEY_USE_BUILD_ACCOUNT_2 = "use_build_account_2"
        private const val KEY_SHOW_AI_SUGGESTED_RESPONSE_RICH_OBJECTS = "show_ai_suggested_response_rich_objects"
        private const val KEY_HANDLE_CALL_DETAILS_UNAUTHORIZED_EXCEPTION = "handle_call_details_unauthorized_exception"
        private const val KEY_FILTER_FOR_ARCHIVED_LOCATIONS = "filter_for_archived_locations"
        private const val KEY_COMPOSER_BLOCKER_ENABLED_10DLC = "composer_blocker_enabled_10dlc"
        private const val KEY_SOFTWARE_NOISE_AND_ECHO_CANCELLATION = "software_noise_and_echo_cancellation"
        private const val KEY_CONTACT_STATUS_SIDEBAR_ENABLED = "contact_status_sidebar_enabled"
        private const val KEY_TWILIO_EDGE = "twilio_edge"
    }
}
