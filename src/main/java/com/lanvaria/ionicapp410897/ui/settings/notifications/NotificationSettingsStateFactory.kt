/*
 * Each method takes the previous view state and returns a data class copy that changes only the
 * fields tied to one event, leaving all other fields untouched, so callers must pass each result
 * back in as the next previous state. Loading and error flags move together, and a connection
 * reset is opened by one call and closed by either a finish or a cancel call.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import com.lanvaria.ionicapp410897.entities.NotificationSettingsEntity
import javax.inject.Inject

/**
 * Builds updated copies of the notification settings view state.
 */
class NotificationSettingsStateFactory @Inject constructor() {

    /**
     * notificationSettings is kept, so settings loaded before the failure stay in the state
     * alongside the error flag.
     */
    fun updateStateWithError(previousState: NotificationSettingsViewState): NotificationSettingsViewState {
        return previousState.copy(isLoading = false, isError = true)
    }

    fun updateStateWithAiAgentFlagSetting(previousState: NotificationSettingsViewState, showAiSection: Boolean): NotificationSettingsViewState {
        return previousState.copy(showAiSection = showAiSection)
    }

    fun updateStateWithSettings(previousState: NotificationSettingsViewState, settings: NotificationSettingsEntity): NotificationSettingsViewState {
        return previousState.copy(isLoading = false, isError = false, notificationSettings = settings)
    }

    /**
     * Clears isUpdatingPermission, ending the in-progress flag set by
     * updateStateWithUpdatingPermission once the real status is known.
     */
    fun updateStateWithSubscriptionStatus(previousState: NotificationSettingsViewState, hasDevicePermission: Boolean, isSubscribed: Boolean): NotificationSettingsViewState {
        return previousState.copy(hasDevicePermission = hasDevicePermission, isSubscribed = isSubscribed, isUpdatingPermission = false)
    }

    fun updateStateWithNotificationSubscription(previousState: NotificationSettingsViewState, userSubscribed: Boolean): NotificationSettingsViewState {
        return previousState.copy(isSubscribed = userSubscribed)
    }

    fun updateStateWithResettingConnection(previousState: NotificationSettingsViewState): NotificationSettingsViewState {
        return previousState.copy(isResettingConnection = true)
    }

    /**
     * Cancelling also clears isErrorResetting, so a failure from an earlier reset is no longer
     * reported.
     */
    fun updateStateWithCancelResettingConnection(previousState: NotificationSettingsViewState, subscribed: Boolean): NotificationSettingsViewState {
        return previousState.copy(isResettingConnection = false, isSubscribed = subscribed, isErrorResetting = false)
    }

    /**
     * isErrorResetting is the inverse of success: success=false with subscribed=true gives
     * isSubscribed=true and isErrorResetting=true. The date is always replaced, so a null argument
     * clears an earlier one.
     */
    fun updateStateWithResetConnection(previousState: NotificationSettingsViewState, success: Boolean, subscribed: Boolean, lastSubscribedDate: String?): NotificationSettingsViewState {
        return previousState.copy(isResettingConnection = false, isSubscribed = subscribed, isErrorResetting = !success, lastSubscribeAttemptDate = lastSubscribedDate)
    }

    fun updateStateWithUpdatingPermission(previousState: NotificationSettingsViewState): NotificationSettingsViewState {
        return previousState.copy(isUpdatingPermission = true)
    }

    fun updateStateWithLastSubscribeDate(previousState: NotificationSettingsViewState, lastSubscribedDate: String?): NotificationSettingsViewState {
        return previousState.copy(lastSubscribeAttemptDate = lastSubscribedDate)
    }

    /**
     * Passing null removes the current message.
     */
    fun updateStateWithSnackbarMessage(previousState: NotificationSettingsViewState, snackbarMessage: String?): NotificationSettingsViewState {
        return previousState.copy(snackbarMessage = snackbarMessage)
    }

}
