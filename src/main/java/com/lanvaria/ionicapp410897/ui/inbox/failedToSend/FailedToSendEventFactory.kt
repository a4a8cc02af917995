/*
 * Builds the navigation events the failed-to-send screen emits, each a new instance carrying only
 * what its navigation needs.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend

import javax.inject.Inject

class FailedToSendEventFactory @Inject constructor() {

    fun createNavigateBackEvent(): NavigateBackEvent = NavigateBackEvent()

    fun createNavigateToConversationEvent(
        conversationUid: String
    ): NavigateToConversationEvent = NavigateToConversationEvent(
        conversationUid = conversationUid
    )
}
