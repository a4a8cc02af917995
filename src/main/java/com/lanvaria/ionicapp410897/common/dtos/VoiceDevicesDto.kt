/*
 * Describes one voice device. Every field is nullable, including type, so code that reads it must
 * handle missing values.
 */
package com.lanvaria.ionicapp410897.common.dtos

import com.google.errorprone.annotations.Keep

@Keep
data class VoiceDevicesDto(
    val displayName: String?,
    val extension: Int?,
    val locationUid: String?,
    val type: VoiceDeviceDtoType?,
    val uid: String?,
    val userUid: String?,
    val avatarUrl: String?,
    val locationName: String?
)
