/*
 * Click callback that writes its fixed device into the shared selection state, replacing any
 * earlier choice.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import androidx.compose.runtime.MutableState

internal class DeviceSelectAction(
    private val item: VoiceTransferDevice,
    private val selectedDevice: MutableState<VoiceTransferDevice?>,
) : () -> Unit {
    override fun invoke() {
        selectedDevice.value = item
    }
}
