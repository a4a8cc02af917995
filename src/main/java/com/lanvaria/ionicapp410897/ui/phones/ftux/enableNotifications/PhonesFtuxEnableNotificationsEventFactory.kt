/*
 * Builds a new event object on every call, so the view model receives its events through injection
 * instead of constructing them itself. Only the mic event takes an argument.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.enableNotifications

import javax.inject.Inject

class PhonesFtuxEnableNotificationsEventFactory @Inject constructor() {

    fun createNavigateToCallsEvent() =
        NavigateToCallsEvent()

    /**
     * The freemium flag goes into the event unchanged and later becomes a navigation argument.
     */
    fun createNavigateToEnableMicEvent(isFreemiumFlow: Boolean) =
        NavigateToEnableMicEvent(isFreemiumFlow)

    fun createNavigateToHandleIncomingCallQuestionnaireEvent() =
        NavigateToHandleIncomingCallQuestionnaireEvent()

    fun createNavigateToAllSetEvent() =
        NavigateToAllSetEvent()

    fun createNavigateToFreemiumSetupEvent() =
        NavigateToFreemiumSetupEvent()

    fun createRequestNotificationPermissionEvent() =
        RequestNotificationPermissionEvent()

}
