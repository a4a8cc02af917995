/*
 * Does nothing when invoked; the preview passes it as onEndCall.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object PreviewEmptyCallback8 : () -> Unit {
    override fun invoke() = Unit
}
