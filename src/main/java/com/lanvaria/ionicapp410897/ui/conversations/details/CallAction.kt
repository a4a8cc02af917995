/*
 * Acts as a no-argument callback that starts closing the bottom sheet and then starts a call
 * through the view model.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CallAction(
    private val scope: CoroutineScope,
    private val viewModel: ConversationDetailViewModel,
    private val modalBottomSheetState: ModalBottomSheetState,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { hideModalSheet(modalBottomSheetState) }
        // This runs without waiting for the launched hide coroutine to finish.
        viewModel.onCallClicked()
    }
}
