/*
 * Acts as a no-argument callback that starts closing the bottom sheet and then asks the view model
 * to block or unblock the contact.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BlockContactAction(
    private val scope: CoroutineScope,
    private val viewModel: ConversationDetailViewModel,
    private val modalBottomSheetState: ModalBottomSheetState,
) : Function0<Unit> {
    override fun invoke() {
        // The hide is launched but not awaited, so the next call does not wait for the sheet to
        // close.
        scope.launch { hideModalSheet(modalBottomSheetState) }
        viewModel.blockOrUnblockContact()
    }
}
