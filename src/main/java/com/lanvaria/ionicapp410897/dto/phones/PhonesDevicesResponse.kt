/*
 * Wraps the devices payload's data object, which may be absent.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class PhonesDevicesResponse(
    val data: VoiceDevicesResponseData?
)
