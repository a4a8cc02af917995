/*
 * Turns a device payload into a VoiceDeviceEntity, with only uid required. Null text becomes
 * empty, and the type string maps to VoiceDeviceType.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class PhonesDeviceDto(
    val displayName: String?,
    val extension: Int?,
    val locationUid: String?,
    val type: String?,
    val uid: String
) {
    /**
     * latestUsed never comes from the payload; the caller passes it, defaulting to null.
     */
    fun toEntity(latestUsed: Long? = null) = VoiceDeviceEntity(
        uid = uid,
        displayName = displayName.orEmpty(),
        extension = extension,
        locationUid = locationUid.orEmpty(),
        // Unrecognised device types fall back to UNKNOWN
        type = type?.let {
            try {
                VoiceDeviceType.valueOf(it)
            } catch (e: Exception) {
                VoiceDeviceType.UNKNOWN
            }
        } ?: VoiceDeviceType.UNKNOWN,
        latestUsed = latestUsed
    )
}
