package com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages

/**
 * scheduledMessages is declared non-null and holds both edges and pageInfo.
 */
data class ScheduledMessagesResponse(
    val scheduledMessages: ScheduledMessagesResponseData // The actual data container
)
