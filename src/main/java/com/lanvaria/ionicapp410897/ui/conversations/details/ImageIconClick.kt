/*
 * Click handler: in a new coroutine on the given scope, it hides the bottom sheet, then reports
 * the image icon click to the view model.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ImageIconClick(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewModel: ConversationDetailViewModel,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            modalBottomSheetState.hide()
            viewModel.imageIconClicked()
        }
    }
}
