/*
 * Closes the unsubscribe dialog by setting its shared visibility flag to false.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.runtime.MutableState

private class HideUnsubscribeDialogAction(
    private val showUnsubscribeDialog: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        showUnsubscribeDialog.value = false
    }
}
