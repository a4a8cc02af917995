/*
 * Retries the failed message chosen in the bottom sheet, then resets and closes the sheet.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ConversationDetailBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RetryMessageAction(
    private val viewModel: ConversationDetailViewModel,
    private val current: ConversationDetailBottomSheet.MessageActions,
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val currentBottomSheetScreen: MutableState<ConversationDetailBottomSheet>
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The string argument is unused; the message id comes from the sheet state held since
        // construction.
        viewModel.retryFailedMessage(current.messageId)
        scope.launch {
            // The sheet returns to its default content before it hides; hide() suspends, so both
            // run in a launched coroutine.
            currentBottomSheetScreen.value = ConversationDetailBottomSheet.Default
            modalBottomSheetState.hide()
        }
    }

}
