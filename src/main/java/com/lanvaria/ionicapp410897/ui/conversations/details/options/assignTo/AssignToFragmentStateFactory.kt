/*
 * Produces the assign-to list's view states by copying the previous state and changing only the
 * named fields. Because values are carried forward, the assigned user uid and conversation id
 * stored earlier decide which user is marked selected when later pages arrive.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo

import com.lanvaria.ionicapp410897.domain.UserItem
import javax.inject.Inject

class AssignToFragmentStateFactory @Inject constructor() {

    fun createLoadingState(): AssignToFragmentViewState {
        // Every field keeps its default, and those defaults form the initial loading state.
        return AssignToFragmentViewState()
    }

    fun updateStateWithEndOfPagination(
        previousState: AssignToFragmentViewState,
        endOfPaginationReached: Boolean
    ): AssignToFragmentViewState {
        return previousState.copy(endOfPagination = endOfPaginationReached)
    }

    fun updateStateWithError(
        previousState: AssignToFragmentViewState,
        uId: String
    ): AssignToFragmentViewState {
        // Sets the error flag and also replaces the stored assigned user uid with the given uid.
        return previousState.copy(
            error = true,
            assignedUserUid = uId,
        )
    }

    fun updateStateWithUsers(
        previousState: AssignToFragmentViewState,
        users: List<UserItem>,
        isNextPage: Boolean
    ): AssignToFragmentViewState {
        // An item is marked selected only when its uid equals the stored assigned uid, so several
        // pages can each mark a match.
        val userItemsMarkedAsAssigned = users.map {
            if (it.uid == previousState.assignedUserUid) {
                it.copy(
                    isSelected = true
                )
            } else {
                it
            }
        }
        // A next page is appended to the existing users, so 20 loaded plus 20 new gives 40. Any
        // other load replaces the list.
        return if (isNextPage) {
            previousState.copy(
                isLoading = false,
                users = previousState.users + userItemsMarkedAsAssigned
            )
        } else {
            previousState.copy(
                isLoading = false,
                users = userItemsMarkedAsAssigned
            )
        }
    }

    fun updateStateWithLoadingNextPage(
        previousState: AssignToFragmentViewState,
        isLoading: Boolean
    ): AssignToFragmentViewState {
        return previousState.copy(isLoading = isLoading)
    }

    fun updateStateWithAssignedUserUidConversationId(
        previousState: AssignToFragmentViewState,
        assignedUserUid: String,
        conversationId: String
    ): AssignToFragmentViewState {
        return previousState.copy(
            conversationId = conversationId,
            assignedUserUid = assignedUserUid,
            enableUnassignButton = assignedUserUid.isNotBlank()
        )
    }

    fun updateStateWithLoadingAssignee(
        previousState: AssignToFragmentViewState,
        assignedUserUid: String
    ): AssignToFragmentViewState {
        // Only the item whose uid matches is flagged as loading. Its selection and all other items
        // are left unchanged.
        return previousState.copy(
            users = previousState.users.map {
                if (it.uid == assignedUserUid) {
                    it.copy(
                        isLoading = true
                    )
                } else {
                    it
                }
            },
        )
    }
}
