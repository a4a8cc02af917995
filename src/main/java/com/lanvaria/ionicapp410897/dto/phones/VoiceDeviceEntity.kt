/*
 * Describes a voice device at a location; only extension and latestUsed are nullable.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoiceDeviceEntity(
    val uid: String,
    val displayName: String,
    val extension: Int?,
    val locationUid: String,
    val type: VoiceDeviceType,
    val latestUsed: Long? = null
)
