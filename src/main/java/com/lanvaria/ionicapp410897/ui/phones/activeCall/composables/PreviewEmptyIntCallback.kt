/*
 * Ignores the given int; the preview passes it as selectAudioDevice.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

internal object PreviewEmptyIntCallback : (Int) -> Unit {
    override fun invoke(value: Int) = Unit
}
