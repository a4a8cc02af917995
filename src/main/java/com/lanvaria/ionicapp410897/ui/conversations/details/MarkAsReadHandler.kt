/*
 * Zero-argument callback that sends the conversation's read state to the view model, then hides
 * the modal bottom sheet.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MarkAsReadHandler(
    private val viewModel: ConversationDetailViewModel,
    private val state: ConversationDetailFragmentViewState,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        // Passes the uid and the read value captured at construction; a null uid is sent as an
        // empty string.
        viewModel.markAsUnreadOrUnread(state.conversation.uid ?: "", state.conversation.read)
        // hide() suspends, so it runs in a launched coroutine after the view model call has been
        // made.
        scope.launch {
            modalBottomSheetState.hide()
        }
    }
}
