/*
 * Holds the created scheduled message, which may be null when absent.
 */
package com.lanvaria.ionicapp410897.dto

data class CreatedScheduledMessagesData(
    val scheduledMessageCreate: ScheduledMessagesDto?
)
