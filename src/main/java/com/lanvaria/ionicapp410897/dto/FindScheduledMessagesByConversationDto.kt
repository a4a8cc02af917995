/*
 * Holds scheduled messages under scheduledMessagesByConversation as a list that cannot be null.
 */
package com.lanvaria.ionicapp410897.dto

data class FindScheduledMessagesByConversationDto(
    val scheduledMessagesByConversation: List<ScheduledMessagesDto>
)
