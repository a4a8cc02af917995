/*
 * Outer wrapper whose nullable data field holds the created scheduled message payload.
 */
package com.lanvaria.ionicapp410897.dto

data class FindCreatedScheduledMessagesDto (
    val data: CreatedScheduledMessagesData?
)
