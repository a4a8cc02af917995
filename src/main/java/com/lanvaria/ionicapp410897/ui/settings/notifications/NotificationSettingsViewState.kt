/*
 * Holds the notification settings screen state, with defaults describing a screen that is still
 * loading and has no settings, permission or subscription yet; NotificationSettingsStateFactory
 * derives updated copies from it.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import com.lanvaria.ionicapp410897.entities.NotificationSettingsEntity

data class NotificationSettingsViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val notificationSettings: NotificationSettingsEntity? = null,
    val hasDevicePermission: Boolean = false,
    val isSubscribed: Boolean = false,
    val isResettingConnection: Boolean = false,
    val isErrorResetting: Boolean = false,
    val lastSubscribeAttemptDate: String? = null,
    val isUpdatingPermission: Boolean = false,
    val showAiSection: Boolean = false,
    val snackbarMessage: String? = null
)
