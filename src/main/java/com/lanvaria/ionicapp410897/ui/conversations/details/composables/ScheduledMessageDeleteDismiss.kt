/*
 * Dismiss action that sets the shared openDialog state to false and does no other work.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import androidx.compose.runtime.MutableState

private class ScheduledMessageDeleteDismiss(
    private val openDialog: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        openDialog.value = false
    }
}
