/*
 * Builds each new conversations-list view state by copying the previous
 * ConversationsFragmentViewState with a few fields changed, and never mutates the state it is
 * given. A caller passes the current state plus one event, such as loading, an error, a menu
 * choice, an inbox header or a page of results, and keeps the returned copy. Paging is tracked
 * twice, once for the AwaitingReply list and once for the Other list, and activePaging holds a
 * copy of whichever one is in use. updateStateWithFetchingFirstPage resets both paging states and
 * picks the active one. updateStateWithConversations and updateStateWithEndOfPagination then read
 * activePaging.listType to decide which paging state to advance.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState

import com.lanvaria.ionicapp410897.domain.InboxItemType
import com.lanvaria.ionicapp410897.domain.inbox.InboxHeader
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsPagingListType.AwaitingReply
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsPagingListType.Other
import javax.inject.Inject

/**
 * Has no fields, so every method's result depends only on its arguments.
 */
class ConversationsListFragmentStateFactory @Inject constructor() {
    fun updateStateWithRefreshing(
        previousState: ConversationsFragmentViewState,
        refreshing: Boolean
    ): ConversationsFragmentViewState {
        return previousState.copy(
            isRefreshing = refreshing
        )
    }

    /**
     * Starting or stopping a load always clears the error flag, so a retry hides the earlier
     * error.
     */
    fun updateStateWithLoading(
        previousState: ConversationsFragmentViewState,
        loading: Boolean
    ): ConversationsFragmentViewState {
        return previousState.copy(
            isLoading = loading,
            isError = false
        )
    }

    /**
     * Sets loading and refreshing together and clears the error, so the list shows both spinners
     * while it reloads.
     */
    fun updateStateWithChangingInboxState(
        previousState: ConversationsFragmentViewState
    ): ConversationsFragmentViewState {
        return previousState.copy(
            isLoading = true,
            isError = false,
            isRefreshing = true
        )
    }

    /**
     * An error turns off both spinners, so the error is the only indicator left showing.
     */
    fun updateStateWithError(
        previousState: ConversationsFragmentViewState
    ): ConversationsFragmentViewState {
        return previousState.copy(
            isLoading = false,
            isError = true,
            isRefreshing = false
        )
    }

    /**
     * Restores filter, order and menu selection together and leaves the loading and paging fields
     * untouched.
     */
    fun updateStateWithPersistedFilterState(
        previousState: ConversationsFragmentViewState,
        persistedMenuItem: MenuItem,
        persistedOrderBy: ConversationsOrderBy,
        persistedFilter: ConversationsFilterType
    ): ConversationsFragmentViewState {
        return previousState.copy(
            filter = persistedFilter,
            orderBy = persistedOrderBy,
            selectedMenuItem = persistedMenuItem
        )
    }

    fun updateStateWithFilterAndOrderState(
        previousModel: ConversationsFragmentViewState,
        menuItem: MenuItem
    ): ConversationsFragmentViewState {
        return when (menuItem) {
            // Awaiting reply forces the OPEN filter with FIRST ordering, whatever the filter was
            // before.
            MenuItem.AWAITING_REPLY -> {
                previousModel.copy(
                    filter = ConversationsFilterType.OPEN,
                    orderBy = ConversationsOrderBy.FIRST,
                    selectedMenuItem = MenuItem.AWAITING_REPLY
                )
            }
            // Unread changes only the ordering and selection, so a CLOSED filter stays in place.
            MenuItem.UNREAD -> {
                previousModel.copy(
                    orderBy = ConversationsOrderBy.UNREAD,
                    selectedMenuItem = MenuItem.UNREAD
                )
            }
            MenuItem.TOGGLE_CLOSED_CONVERSATIONS -> {
                // Acts as a toggle: if CLOSED is on, it switches back to OPEN and keeps the
                // current order and menu selection.
                if (previousModel.filter == ConversationsFilterType.CLOSED) {
                    previousModel.copy(
                        filter = ConversationsFilterType.OPEN
                    )
                } else {
                    // Switching to CLOSED keeps orderBy as it was but moves the selection to a
                    // date item. For example, a previous selection of UNREAD with orderBy UNREAD
                    // becomes selection NEWEST_TO_OLDEST while orderBy stays UNREAD.
                    previousModel.copy(
                        filter = ConversationsFilterType.CLOSED,
                        orderBy = previousModel.orderBy,
                        selectedMenuItem = if (previousModel.selectedMenuItem == MenuItem.OLDEST_TO_NEWEST) {
                            MenuItem.OLDEST_TO_NEWEST
                        } else {
                            MenuItem.NEWEST_TO_OLDEST
                        }
                    )
                }
            }
            MenuItem.OLDEST_TO_NEWEST -> {
                previousModel.copy(
                    orderBy = ConversationsOrderBy.FIRST,
                    selectedMenuItem = MenuItem.OLDEST_TO_NEWEST
                )
            }
            MenuItem.NEWEST_TO_OLDEST -> {
                previousModel.copy(
                    orderBy = ConversationsOrderBy.LAST,
                    selectedMenuItem = MenuItem.NEWEST_TO_OLDEST
                )
            }
        }
    }

    fun updateStateWithInboxHeader(
        previousModel: ConversationsFragmentViewState,
        header: InboxHeader?
    ): ConversationsFragmentViewState {
        // Only the three standard inbox types allow the awaiting-reply menu item. For a null
        // header this is false, but that branch never uses it.
        val isStandardInboxHeader =
            header?.type == InboxItemType.AllConversations ||
                    header?.type == InboxItemType.AssignedToYou ||
                    header?.type == InboxItemType.UnassignedConversations

        return when {
            header != null -> {
                previousModel.copy(
                    header = header,
                    showAwaitingReplyMenuItem = isStandardInboxHeader
                )
            }
            // When no header arrives and none is stored yet, it falls back to an AllConversations
            // header and shows the awaiting-reply item. When a header is already stored, a null
            // header leaves the state unchanged.
            previousModel.header == null -> {
                previousModel.copy(
                    header = InboxHeader(
                        null,
                        InboxItemType.AllConversations
                    ),
                    showAwaitingReplyMenuItem = true
                )
            }
            else -> previousModel
        }
    }

    fun updateStateWithConversations(
        previousModel: ConversationsFragmentViewState,
        conversations: List<ConversationUiModel>,
        isFirstPage: Boolean,
        nextCursor: String?
    ): ConversationsFragmentViewState {
        // The page is assigned to a list by activePaging.listType, so the active paging must be
        // set before results arrive.
        val isActivePaging = previousModel.activePaging.listType == AwaitingReply
        val updatedPagings = when {
            isActivePaging -> {
                // The AwaitingReply list is finished only when there is no next cursor.
                previousModel.awaitingReplyPaging.copy(
                    isEndReached = nextCursor == null,
                    cursor = nextCursor
                ) to previousModel.otherPaging
            }
            else -> {
                // The Other list is also finished when the page is empty, even if a cursor came
                // back. For example, a cursor with 0 conversations still sets isEndReached to
                // true.
                previousModel.awaitingReplyPaging to
                        previousModel.otherPaging.copy(
                            isEndReached = nextCursor == null || conversations.isEmpty(),
                            cursor = nextCursor
                        )
            }
        }
        return previousModel.copy(
            isLoading = false,
            isError = false,
            isRefreshing = false,
            conversationsAwaitingResponse = when {
                // When showAwaitingReplyList is false, the awaiting list is cleared whichever list
                // the page belongs to.
                !previousModel.showAwaitingReplyList -> emptyList()
                isFirstPage && isActivePaging -> conversations
                // Later pages append to the list: 20 stored items plus a page of 20 gives 40.
                isActivePaging -> previousModel.conversationsAwaitingResponse + conversations
                else -> previousModel.conversationsAwaitingResponse
            },
            conversations = when {
                // While the awaiting-reply paging is active, the other list is emptied rather than
                // kept.
                isActivePaging -> {
                    emptyList()
                }
                isFirstPage -> {
                    conversations
                }
                else -> {
                    previousModel.conversations + conversations
                }
            },
            isLoadingNextPage = false,
            awaitingReplyPaging = updatedPagings.first,
            otherPaging = updatedPagings.second,
            activePaging = when {
                isActivePaging -> updatedPagings.first
                else -> updatedPagings.second
            }
        )
    }

    fun updateStateWithEndOfPagination(
        previousModel: ConversationsFragmentViewState
    ): ConversationsFragmentViewState {
        val isActivePaging = previousModel.activePaging.listType == AwaitingReply
        // Only the paging state for the active list is marked as ended; the other one keeps its
        // cursor and flag.
        val updatedPagings = when {
            isActivePaging -> {
                previousModel.awaitingReplyPaging.copy(
                    isEndReached = true
                ) to previousModel.otherPaging
            }
            else -> {
                previousModel.awaitingReplyPaging to
                        previousModel.otherPaging.copy(
                            isEndReached = true
                        )
            }
        }
        // isLoadingNextPage comes out true only when the AwaitingReply list is active, and false
        // otherwise.
        return previousModel.copy(
            isLoadingNextPage = previousModel.activePaging.listType == AwaitingReply,
            awaitingReplyPaging = updatedPagings.first,
            otherPaging = updatedPagings.second
        )
    }

    fun updateStateWithLoadingNextPage(
        previousState: ConversationsFragmentViewState,
        loading: Boolean
    ): ConversationsFragmentViewState {
        return previousState.copy(isLoadingNextPage = loading)
    }

    fun updateStateWithCurrentUser(
        previousState: ConversationsFragmentViewState,
        currentUser: CurrentUserEntity?
    ) = previousState.copy(
        currentUser = currentUser
    )

    fun updateStateWithAddedClosingConversation(
        previousState: ConversationsFragmentViewState,
        closingConversationId: String
    ): ConversationsFragmentViewState {
        // The list is copied before the add, so the previous state's list is untouched. Duplicates
        // are not checked, so adding the same id twice stores it twice.
        val newClosingConversations = previousState.closingConversations.toMutableList().apply {
            add(closingConversationId)
        }
        return previousState.copy(closingConversations = newClosingConversations)
    }

    fun updateStateWithRemovedClosingConversation(
        previousState: ConversationsFragmentViewState,
        closingConversationId: String
    ): ConversationsFragmentViewState {
        // The filter removes every occurrence of the id. An id that is not present leaves an equal
        // list.
        val newClosingConversations = previousState.closingConversations.filter {
            it != closingConversationId
        }
        return previousState.copy(closingConversations = newClosingConversations)
    }

    fun updateStateWithCanCreateConversationsPermission(
        previousModel: ConversationsFragmentViewState,
        canCreateConversationPermission: Boolean
    ) = previousModel.copy(
        canCreateNewConversastionsPermission = canCreateConversationPermission
    )

    fun updateStateWithCallWarningBannerVisibility(
        previousModel: ConversationsFragmentViewState,
        isDisplayingCallWarningBanner: Boolean
    ): ConversationsFragmentViewState {
        return previousModel.copy(
            isDisplayingCallWarningBanner = isDisplayingCallWarningBanner
        )
    }

    /**
     * Replaces only activePaging; awaitingReplyPaging and otherPaging keep their own values.
     */
    fun updateStateWithActivePaging(
        previousModel: ConversationsFragmentViewState,
        paging: PagingState
    ): ConversationsFragmentViewState {
        return previousModel.copy(
            activePaging = paging
        )
    }

    fun updateStateWithFetchingFirstPage(
        previousModel: ConversationsFragmentViewState,
        isAwaitingReply: Boolean
    ): ConversationsFragmentViewState {
        // Both paging states restart from PagingState's defaults, so cursors and end flags from
        // earlier pages are dropped.
        val awaitingReplyPagingState = PagingState(listType = AwaitingReply)
        val otherPaging = PagingState(listType = Other)
        val activePagingState = when {
            isAwaitingReply -> awaitingReplyPagingState
            else -> otherPaging
        }
        // isLoadingNextPage stays true until updateStateWithConversations sets it back to false
        // when results arrive.
        return previousModel.copy(
            isLoadingNextPage = true,
            awaitingReplyPaging = awaitingReplyPagingState,
            otherPaging = otherPaging,
            activePaging = activePagingState
        )
    }

    fun updateStateWithAwaitingReplyEnabled(
        previousState: ConversationsFragmentViewState,
        awaitingReplyEnabled: Boolean
    ) =
        previousState.copy(awaitingReplyEnabled = awaitingReplyEnabled)
}
