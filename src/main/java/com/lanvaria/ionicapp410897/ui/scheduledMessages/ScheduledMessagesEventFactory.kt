/*
 * Builds the events for pressing a scheduled message and for starting a new one, with an @Inject
 * constructor so dependency injection can supply it.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import javax.inject.Inject

class ScheduledMessagesEventFactory @Inject constructor() {

    fun createOnScheduleMessagePressEvent(
        scheduledMessage: ScheduledMessageModel,
        conversationUid: String,
        sentByCurrentUser: Boolean
    ) = OnScheduledMessagePressEvent(scheduledMessage, conversationUid, sentByCurrentUser)

    fun createOnNewMessageEvent() = OnNewMessageEvent()
}
