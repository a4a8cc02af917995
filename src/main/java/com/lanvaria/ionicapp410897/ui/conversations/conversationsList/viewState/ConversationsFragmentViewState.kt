/*
 * Holds the immutable state of the conversation list screen: load and error flags, filter and sort
 * choices, both conversation lists, scheduled messages and paging for two lists. Derived
 * properties are read from these fields, and activePaging picks which list's paging drives the
 * cursor and end check.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.domain.inbox.InboxHeader
import com.lanvaria.ionicapp410897.dto.ScheduledMessagesDto
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity

/**
 * Defaults are evaluated left to right, so activePaging starts as the otherPaging value; a copy()
 * that changes only otherPaging leaves activePaging at the old value.
 */
data class ConversationsFragmentViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val show10DlcError: Boolean = false,
    val isRefreshing: Boolean = false,
    val filter: ConversationsFilterType = ConversationsFilterType.OPEN,
    val orderBy: ConversationsOrderBy = ConversationsOrderBy.LAST,
    val selectedMenuItem: MenuItem = MenuItem.NEWEST_TO_OLDEST,
    val header: InboxHeader? = null,
    val conversationsAwaitingResponse: List<ConversationUiModel> =
        emptyList(),
    val conversations: List<ConversationUiModel> = emptyList(),
    val closingConversations: List<String> = emptyList(),
    val isLoadingNextPage: Boolean = false,
    val currentUser: CurrentUserEntity? = null,
    val canCreateNewConversastionsPermission: Boolean = false,
    val isDisplayingCallWarningBanner: Boolean = false,
    val scheduledMessages: List<ScheduledMessagesDto> = emptyList(),
    val showAwaitingReplyMenuItem: Boolean = false,
    val awaitingReplyPaging: PagingState =
        PagingState(listType = ConversationsPagingListType.AwaitingReply),
    val otherPaging: PagingState = PagingState(listType = ConversationsPagingListType.Other),
    val activePaging: PagingState = otherPaging,
    val awaitingReplyEnabled: Boolean = true,
) {
    /**
     * Stored at construction rather than computed in a getter, though copy() recomputes it; true
     * only with permission and no call warning banner.
     */
    val showNewMessageButton: Boolean =
        canCreateNewConversastionsPermission && !isDisplayingCallWarningBanner

    /**
     * Follows whichever list activePaging holds; in the flag below, && binds tighter than ||, so
     * an error alone ends paging.
     */
    val nextCursor: String? get() = activePaging.cursor

    // Pagination only counts as finished once the "other" list has been fully loaded
    val endOfPaginationReached: Boolean
        get() =
            isError ||
                activePaging.isEndReached &&
                activePaging.listType == ConversationsPagingListType.Other

    /**
     * Only the AWAITING_REPLY menu item shows the awaiting-reply list.
     */
    val showAwaitingReplyList: Boolean get() = selectedMenuItem == MenuItem.AWAITING_REPLY
}
