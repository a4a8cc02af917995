/*
 * Does nothing when invoked; the preview passes it as onRejectCall.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object PreviewEmptyCallback6 : () -> Unit {
    override fun invoke() = Unit
}
