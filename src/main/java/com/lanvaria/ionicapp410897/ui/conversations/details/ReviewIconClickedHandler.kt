/*
 * Zero-argument callback that closes the modal bottom sheet and then reports the review icon tap
 * to the view model.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ReviewIconClickedHandler(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewModel: ConversationDetailViewModel
) : () -> Unit {

    override fun invoke() {
        // The view model call sits in the same coroutine, so it runs only after hide() returns.
        scope.launch {
            modalBottomSheetState.hide()
            viewModel.onReviewIconClicked()
        }
    }
}
