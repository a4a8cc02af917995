/*
 * Zero-argument callback that asks the view model to open or close the conversation, then
 * dismisses the modal bottom sheet.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenCloseConversationHandler(
    private val viewModel: ConversationDetailViewModel,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState
) : () -> Unit {

    override fun invoke() {
        viewModel.onOpenCloseConversation()
        // hide() is a suspend function, so it needs the supplied scope; the view model is called
        // before the sheet closes.
        scope.launch {
            modalBottomSheetState.hide()
        }
    }
}
