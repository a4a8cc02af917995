/*
 * Handles the send action and takes a close-conversation flag. It launches a coroutine that hides
 * the bottom sheet and then forwards the flag to the view model's send handler.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConversationDetailScreen13SendMessage(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewModel: ConversationDetailViewModel
) : (Boolean) -> Unit {
    override fun invoke(closeConversation: Boolean) {
        scope.launch {
            modalBottomSheetState.hide()
            // This runs only after hide() returns.
            viewModel.sendMessageClicked(closeConversation)
        }
    }
}
