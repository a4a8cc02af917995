/*
 * Handles a click on the custom scheduling option in the sending-options sheet. In the supplied
 * scope, it hides the sheet and then notifies the view model, passing the isFromEditMessage flag
 * of the current sending-options action.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ConversationDetailBottomSheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConversationDetailScreen13CustomScheduled(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewModel: ConversationDetailViewModel,
    private val current: ConversationDetailBottomSheet.SendingOptionsActions
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // hide() suspends, so the view model is told only after the sheet is hidden.
            modalBottomSheetState.hide()
            viewModel.customScheduledMessageClicked(current.isFromEditMessage)
        }
    }
}
