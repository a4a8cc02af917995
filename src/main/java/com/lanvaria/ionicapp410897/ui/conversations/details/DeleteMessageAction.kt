/*
 * Deletes the message chosen in the bottom sheet, then resets and closes the sheet.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ConversationDetailBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class DeleteMessageAction(
    private val viewModel: ConversationDetailViewModel,
    private val current: ConversationDetailBottomSheet.MessageActions,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val currentBottomSheetScreen: MutableState<ConversationDetailBottomSheet>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The string argument is ignored; the id comes from the sheet state captured at
        // construction.
        viewModel.onDeleteClicked(current.messageId)
        scope.launch {
            // Switches the sheet back to its default content before hiding it; hide() suspends,
            // hence the coroutine.
            currentBottomSheetScreen.value = ConversationDetailBottomSheet.Default
            modalBottomSheetState.hide()
        }
    }
}
