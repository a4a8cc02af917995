package com.lanvaria.ionicapp410897.ui.conversations.details

/**
 * Older and newer pages keep separate cursors and loading flags, one per direction.
 */
data class MessagesPaginationState(
    val endOfOlderItemsReached: Boolean = false,
    val isLoadingNextOlderItemsPage: Boolean = false,
    val isLoadingNextNewerItemsPage: Boolean = false,
    val newerItemsCursor: String? = null,
    val olderItemsCursor: String? = null,
    val contactName: String? = null,
    val conversationIdOrUid: String? = null
)
