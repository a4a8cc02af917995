/*
 * Does nothing when invoked; the preview passes it as navigateToNote.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object PreviewEmptyCallback10 : () -> Unit {
    override fun invoke() = Unit
}
