/*
 * Holds the scheduled message created for a new conversation, which may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class CreatedScheduledMessagesNewConversationData(
    val scheduledMessageCreateForNewConversation: ScheduledMessagesDto?
)
