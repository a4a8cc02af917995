/*
 * Holds the scheduled-messages screen state: loading and error flags, the loaded messages with the
 * paging cursor and its flags, location uids, uids marked for deletion, and a flag for the
 * new-message button.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

data class ScheduledMessagesModel(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val scheduledMessages: List<ScheduledMessageModel> = emptyList(),
    val nextCursor: String? = null,
    val endOfPaginationReached: Boolean = false,
    val isLoadingNextPage: Boolean = false,
    val locationUids: List<String> = emptyList(),
    val deleteScheduledMessages: List<String> = emptyList(),
    val closed: Boolean = false,
    val showNewMessageButton: Boolean = false,
)
