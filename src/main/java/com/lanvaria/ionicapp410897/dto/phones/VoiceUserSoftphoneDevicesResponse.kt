/*
 * Holds a softphone device list; both the list and its entries may be null.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoiceUserSoftphoneDevicesResponse(
    val voiceUserSoftphoneDevices: List<PhonesDeviceDto?>?,
)
