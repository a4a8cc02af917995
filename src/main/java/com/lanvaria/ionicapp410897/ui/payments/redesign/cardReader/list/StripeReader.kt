/*
 * Flattens an SDK reader into a data class the list can copy with a new status. Missing text
 * becomes empty, a missing battery level becomes 0, and the status starts as disconnected.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list

import com.stripe.stripeterminal.external.models.DeviceType
import com.stripe.stripeterminal.external.models.Reader

data class StripeReader(
    val name: String,
    val serialNumber: String,
    val device: DeviceType,
    val batteryLevel: Float,
    val version: String,
    val hasUpdate: Boolean,
    val status: StripeReaderStatus = StripeReaderStatus.DISCONNECTED
) {
    constructor(reader: Reader): this(
        name = reader.serialNumber ?: "",
        serialNumber = reader.serialNumber ?: "",
        device = reader.deviceType,
        batteryLevel = reader.batteryLevel?.toFloat() ?: 0f,
        version = reader.firmwareVersion ?: "",
        hasUpdate = reader.availableUpdate != null
    )
}
