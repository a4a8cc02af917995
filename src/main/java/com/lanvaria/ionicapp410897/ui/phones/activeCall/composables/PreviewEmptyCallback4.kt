/*
 * Does nothing when invoked; the preview passes it as muteClicked.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object PreviewEmptyCallback4 : () -> Unit {
    override fun invoke() = Unit
}
