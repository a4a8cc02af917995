/*
 * Acts as a no-argument callback that closes the bottom sheet and then raises the flag that shows
 * the delete confirmation for a scheduled message.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteScheduledMessageAction(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val deleteScheduledMessageModal: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch {
            hideModalSheet(modalBottomSheetState)
            // This is set only after hide returns; if the coroutine is cancelled during hide, the
            // flag stays unchanged.
            deleteScheduledMessageModal.value = true
        }
    }
}
