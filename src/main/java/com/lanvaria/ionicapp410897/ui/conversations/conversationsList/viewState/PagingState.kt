/*
 * Tracks paging for one list type: where to resume and whether the end was reached.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

data class PagingState(
    val listType: ConversationsPagingListType,
    val isEndReached: Boolean = false,
    val cursor: String? = null
)
