/*
 * Copies the message chosen in the bottom sheet, then closes the sheet.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ConversationDetailBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class CopyMessageAction(
    private val viewModel: ConversationDetailViewModel,
    private val current: ConversationDetailBottomSheet.CopyMessageActions,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The string argument is ignored; the id comes from the sheet state captured at
        // construction.
        viewModel.onCopyClicked(current.messageId)
        // hide() suspends, so it needs a coroutine.
        scope.launch {
            modalBottomSheetState.hide()
        }
    }
}
