/*
 * Supplies the content of an animated-visibility block that draws the upload bar. Reading the
 * state's value inside composition makes the bar recompose when that state changes.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ContactsUploadBarSlot(
    private val stateDelegate: State<ContactFragmentViewState>
) : @Composable AnimatedVisibilityScope.() -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        ContactsUploadBar(stateDelegate.value)
    }

}
