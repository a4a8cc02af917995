/*
 * Wraps a nullable scheduledMessageUpdate payload holding one ScheduledMessagesDto value.
 */
package com.lanvaria.ionicapp410897.dto

data class UpdatedScheduledMessagesData(
    val scheduledMessageUpdate: ScheduledMessagesDto?
)
