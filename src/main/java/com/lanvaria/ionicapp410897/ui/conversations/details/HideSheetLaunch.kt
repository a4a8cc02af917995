package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetLaunch(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    // The hide runs in the captured scope, not in the scope this block is invoked with.
    override suspend fun invoke(effectScope: CoroutineScope) {
        // launch returns at once, so invoke finishes before the sheet is hidden, and cancelling
        // effectScope does not stop the hide.
        scope.launch {
            modalBottomSheetState.hide()
        }
    }
}
