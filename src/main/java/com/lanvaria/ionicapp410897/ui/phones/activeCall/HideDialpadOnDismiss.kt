/*
 * Hides the dialpad by setting the shared state to false, which makes any composable reading it
 * recompose.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.runtime.MutableState

class HideDialpadOnDismiss(
    private val dialpadState: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        this.dialpadState.value = false
    }
}
