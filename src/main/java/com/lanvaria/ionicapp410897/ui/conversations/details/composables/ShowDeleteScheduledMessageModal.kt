/*
 * No-argument callback that opens the delete-scheduled-message modal by setting its state flag.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.runtime.MutableState

private class ShowDeleteScheduledMessageModal(
    private val deleteScheduledMessageModal: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // The flag is only ever set to true here, so closing the modal must reset it.
        deleteScheduledMessageModal.value = true
    }
}
