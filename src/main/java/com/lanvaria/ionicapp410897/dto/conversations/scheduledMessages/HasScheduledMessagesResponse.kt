package com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages

/**
 * scheduledMessages is declared non-null, unlike the nullable edge node beneath it.
 */
data class HasScheduledMessagesResponse(
    val scheduledMessages: HasScheduledMessagesResponseData // The actual data container
)
