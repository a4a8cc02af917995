/*
 * Zero-argument callback that passes the captured conversation's id and its current assignee's uid
 * to the view model's assignTo.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class AssignToHandler(
    private val viewModel: ConversationDetailViewModel,
    private val state: ConversationDetailFragmentViewState
) : () -> Unit {

    override fun invoke() {
        // A null id, or a missing assignee, is sent as an empty string.
        viewModel.assignTo(state.conversation.id ?: "", state.conversation.assignedUser?.uid ?: "")
    }
}
