/*
 * Does nothing when invoked; the preview passes it as unmuteClicked.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object PreviewEmptyCallback3 : () -> Unit {
    override fun invoke() = Unit
}
