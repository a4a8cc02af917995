/*
 * Acts as a one-argument callback that launches a coroutine to hide the bottom sheet and send the
 * message, passing the current screen view state along.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendMessageAction(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
    private val viewModel: ConversationDetailViewModel,
    private val model: ConversationDetailFragmentViewState,
) : Function1<Boolean, Unit> {
    /**
     * The closeConversation flag passes through unchanged to sendMessageClicked.
     */
    override fun invoke(closeConversation: Boolean) {
        scope.launch {
            // Note the parameter names: viewModel is passed as model, and the view state model is
            // passed as options.
            sendScheduledMessageAfterHide(
                state = state,
                model = viewModel,
                closeConversation = closeConversation,
                options = model,
            )
        }
    }
}
