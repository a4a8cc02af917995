/*
 * Handles a template icon click. In a launched coroutine, it waits for the bottom sheet to finish
 * hiding, then tells the view model the icon was clicked.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConversationDetailScreen13TemplateIconClick(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewModel: ConversationDetailViewModel
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            modalBottomSheetState.hide()
            viewModel.onTemplateIconClicked()
        }
    }
}
