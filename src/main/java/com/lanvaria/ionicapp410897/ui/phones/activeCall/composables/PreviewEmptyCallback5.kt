/*
 * Does nothing when invoked; the preview passes it as toggleHold.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object PreviewEmptyCallback5 : () -> Unit {
    override fun invoke() = Unit
}
