/*
 * Builds the UI events for the call history screen. Each method only forwards its arguments to the
 * matching event's constructor, so callers get every event through one injected object instead of
 * constructing events themselves.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallInfo
import javax.inject.Inject

class CallHistoryEventFactory @Inject constructor() {
    /**
     * canAccessCallHistory defaults to true, so a caller must pass false explicitly to get the
     * event without call history access.
     */
    fun createNavigateToDialerEvent(
        canAccessCallHistory: Boolean = true
    ): NavigateToDialerEvent = NavigateToDialerEvent(canAccessCallHistory)

    fun createNavigateToFtuxCarouselEvent(): NavigateToFtuxCarouselEvent =
        NavigateToFtuxCarouselEvent()

    fun createNavigateToFreemiumFtuxEvent(): NavigateToFreemiumFtuxEvent =
        NavigateToFreemiumFtuxEvent()

    fun createNavigateToFreemiumLearnMoreDialogEvent(): NavigateToFreemiumLearnMoreDialogEvent =
        NavigateToFreemiumLearnMoreDialogEvent()

    fun createNavigateToFreemiumThanksDialogEvent(
        cycleLimitMinutes: Int
    ): NavigateToFreemiumThanksDialogEvent = NavigateToFreemiumThanksDialogEvent(cycleLimitMinutes)

    fun createNavigateToFreemiumLimitHitDialogEvent(
        phoneNumber: String
    ): NavigateToFreemiumLimitHitDialogEvent = NavigateToFreemiumLimitHitDialogEvent(phoneNumber)

    fun createNavigateToCallDetailsEvent(
        callInfo: CallInfo
    ): NavigateToCallDetailsEvent = NavigateToCallDetailsEvent(callInfo)

    /**
     * contact may be null; CallEvent then launches the call without any contact extra.
     */
    fun createCallEvent(
        phoneNumber: String,
        contact: PhonesContactModel?,
        location: LocationModel
    ): CallEvent = CallEvent(phoneNumber, contact, location)
}
