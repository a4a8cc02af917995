/*
 * Callback that sets the shared showUnsubscribeDialog state to true on every call, so repeated
 * clicks change nothing.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.runtime.MutableState

internal class ShowUnsubscribeDialogClick(
    private val showUnsubscribeDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        showUnsubscribeDialog.value = true
    }
}
