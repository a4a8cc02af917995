/*
 * Dismiss action that hides a dialog by writing false to the openDialog state it holds.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.runtime.MutableState

private class ScheduledMessageMultipleAttachmentsDismiss(
    private val openDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
