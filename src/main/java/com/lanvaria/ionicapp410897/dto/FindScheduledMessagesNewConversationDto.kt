/*
 * Outer wrapper whose nullable data field holds the new-conversation scheduled message payload.
 */
package com.lanvaria.ionicapp410897.dto

data class FindScheduledMessagesNewConversationDto(
    val data: CreatedScheduledMessagesNewConversationData?
)
