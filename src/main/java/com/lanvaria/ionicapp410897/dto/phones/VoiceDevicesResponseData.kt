/*
 * Wraps a nullable device list; callers must handle null and empty.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoiceDevicesResponseData(
    val voiceDevicesWithExtensions: List<PhonesDeviceDto>?
)
