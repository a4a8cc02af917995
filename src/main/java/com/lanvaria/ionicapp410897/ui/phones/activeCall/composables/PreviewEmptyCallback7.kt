/*
 * Does nothing when invoked; the preview passes it as onAcceptCall.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object PreviewEmptyCallback7 : () -> Unit {
    override fun invoke() = Unit
}
