/*
 * Click handler that launches a coroutine in the given scope and calls hideSheetAndRun with the
 * sheet state, the canViewPayments flag and the view model.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ShowSheetClick(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val canViewPayments: Boolean,
    private val viewModel: ConversationDetailViewModel,
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            hideSheetAndRun(modalBottomSheetState,canViewPayments,viewModel)
        }
    }
}
