/*
 * Wraps the updated scheduled messages payload, which may be absent.
 */
package com.lanvaria.ionicapp410897.dto

data class FindUpdatedScheduledMessagesDto(
    val data: UpdatedScheduledMessagesData?
)
