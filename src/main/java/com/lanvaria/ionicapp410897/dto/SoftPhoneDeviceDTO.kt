/*
 * Describes one device by display name, extension, type and location; every field may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class SoftPhoneDeviceDTO(
    val displayName: String?,
    val extension: Int?,
    val locationUid: String?,
    val type: String?,
    val uid: String?,
)
