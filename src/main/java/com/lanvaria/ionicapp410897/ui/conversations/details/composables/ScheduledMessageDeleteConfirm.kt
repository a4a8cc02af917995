/*
 * Confirm action for a delete dialog: calling it closes the dialog, then runs the deletion.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.runtime.MutableState

private class ScheduledMessageDeleteConfirm(
    private val openDialog: MutableState<Boolean>,
    private val deleteScheduledMessages: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Because this is cleared first, the dialog state is already false even if the deletion
        // throws.
        openDialog.value = false
        deleteScheduledMessages()
    }
}
