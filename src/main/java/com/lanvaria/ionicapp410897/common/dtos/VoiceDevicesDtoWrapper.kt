/*
 * Holds a non-null list of voice devices, which may be empty.
 */
package com.lanvaria.ionicapp410897.common.dtos

import com.google.errorprone.annotations.Keep

@Keep
data class VoiceDevicesDtoWrapper(
    val voiceDevices: List<VoiceDevicesDto>
)
