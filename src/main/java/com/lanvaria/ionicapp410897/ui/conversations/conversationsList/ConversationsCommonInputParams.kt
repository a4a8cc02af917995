/*
 * Groups the shared inputs for a conversations list request into one immutable value with
 * structural equality; the nullable cursor, location and list type let a caller leave paging
 * position, location and awaiting-reply view unset.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsOrderBy
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsPagingListType

data class ConversationsCommonInputParams(
    val filterForClosedConversations: Boolean,
    val orderBy: ConversationsOrderBy,
    val cursor: String?,
    val location: LocationModel?,
    val awaitingReplyListType: ConversationsPagingListType?
)
