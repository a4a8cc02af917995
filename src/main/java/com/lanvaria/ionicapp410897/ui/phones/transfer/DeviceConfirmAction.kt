package com.lanvaria.ionicapp410897.ui.phones.transfer

import androidx.compose.runtime.MutableState

// Transfers to the selected device, if any, and clears the selection.
internal class DeviceConfirmAction(
    private val selectedDevice: MutableState<VoiceTransferDevice?>,
    private val onTransferToDevice: (VoiceTransferDevice) -> Unit,
) : () -> Unit {
    override fun invoke() {
        selectedDevice.value?.let(onTransferToDevice)
        // Must follow the transfer, which reads the value; clearing first would transfer nothing.
        selectedDevice.value = null
    }
}
