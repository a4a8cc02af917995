/*
 * Paging state for the list; both fields are nullable, so hasNextPage needs a default when absent.
 */
package com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages

data class ScheduledMessagesPageInfo(
    val endCursor: String?,
    val hasNextPage: Boolean?
)
