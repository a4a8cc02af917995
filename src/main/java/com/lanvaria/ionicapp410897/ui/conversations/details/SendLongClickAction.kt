/*
 * Acts as a no-argument callback that closes the bottom sheet and then runs the view model's
 * long-click send handling.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SendLongClickAction(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewModel: ConversationDetailViewModel,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            hideModalSheet(modalBottomSheetState)
            // This runs in the same coroutine after hide returns, so it waits for the sheet to
            // close.
            viewModel.sendMessageLongClick()
        }
    }
}
