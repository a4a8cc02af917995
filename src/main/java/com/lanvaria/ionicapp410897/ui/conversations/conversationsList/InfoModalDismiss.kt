/*
 * Dismiss callback that writes false into the caller's open-dialog state, hiding the info dialog.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.runtime.MutableState

/**
 * Dismiss the info dialog.
 */
private class InfoModalDismiss(private val openDialog: MutableState<Boolean>) : () -> Unit {

    override fun invoke() {
        openDialog.value = false
    }
}
