/*
 * Hides the dialpad by writing false to the shared state, which makes Compose readers of it
 * recompose.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall

import androidx.compose.runtime.MutableState

class HideDialpadOnBack(
    private val dialpadState: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        this.dialpadState.value = false
    }
}
