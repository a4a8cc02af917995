/*
 * Holds one immutable snapshot of the assign screen's state. Its defaults start in loading with no
 * users and no error, both ids empty and the unassign button disabled.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo

import com.lanvaria.ionicapp410897.domain.UserItem

data class AssignToFragmentViewState(
    val error: Boolean = false,
    val isLoading: Boolean = true,
    val users: List<UserItem> = listOf(),
    val endOfPagination: Boolean = false,
    val conversationId: String = "",
    val assignedUserUid: String = "",
    val enableUnassignButton: Boolean = false
)
