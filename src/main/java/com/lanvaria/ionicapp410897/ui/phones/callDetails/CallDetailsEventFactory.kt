/*
 * Builds a fresh call details event on every call. Its empty injectable constructor lets callers
 * receive it through dependency injection.
 */
package com.lanvaria.ionicapp410897.ui.phones.callDetails

import javax.inject.Inject

class CallDetailsEventFactory @Inject constructor() {

    fun createCallContactEvent(phoneNumber: String, voiceEnabled: Boolean, name: String): CallContactEvent {
        return CallContactEvent(phoneNumber, voiceEnabled, name)
    }

    /**
     * The two feedback factories differ only in the flag: true here, false for the error event.
     */
    fun createSuccessfulFeedbackEvent(): FeedbackResultEvent {
        return FeedbackResultEvent(true)
    }

    fun createErrorFeedbackEvent(): FeedbackResultEvent {
        return FeedbackResultEvent(false)
    }

    /**
     * Either id may be null and is passed through unchanged.
     */
    fun createNavigateToContactProfileEvent(
        contactUid: String?,
        conversationUid: String?
    ): NavigateToContactProfileEvent {
        return NavigateToContactProfileEvent(contactUid, conversationUid)
    }
}
