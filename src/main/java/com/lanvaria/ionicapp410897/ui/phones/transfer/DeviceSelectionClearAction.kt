/*
 * Callback that empties the shared selection without transferring, unlike DeviceConfirmAction,
 * which transfers first.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer

import androidx.compose.runtime.MutableState

internal class DeviceSelectionClearAction(
    private val selectedDevice: MutableState<VoiceTransferDevice?>,
) : () -> Unit {
    override fun invoke() {
        selectedDevice.value = null
    }
}
