/*
 * Handles an accept tap by opening the bottom sheet when answer options are enabled, then calling
 * onAccept in every case.
 */
package com.lanvaria.ionicapp410897.ui.phones.incomingCall

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AcceptClickHandler(
    private val model: IncomingCallModel,
    private val scope: CoroutineScope,
    private val onAccept: () -> Unit,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        if (model.showAnswerOptions) {
            // show() suspends, so onAccept runs before the sheet finishes opening.
            scope.launch {
                bottomSheetState.show()
            }
        }
        onAccept()
    }
}
