/*
 * Groups SoftPhoneDeviceDTO entries with an extension, location, name and primary flag; every
 * field may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class SoftPhoneCallGroupDTO(
    val devices: List<SoftPhoneDeviceDTO>?,
    val extension: Int?,
    val isPrimary: Boolean?,
    val locationUid: String?,
    val name: String?,
    val uid: String?,
)
