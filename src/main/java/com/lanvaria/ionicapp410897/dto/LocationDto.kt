/*
 * Carries one location with every field nullable and maps it to a LocationModel; key, message and
 * title are not carried over.
 */
package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.domain.LocationModel

data class LocationDto(
    val formattedAddress: String?,
    val uid: String?,
    val name: String?,
    val podiumNumber: String?,
    val timezone: String?,
    val canViewFreemium: Boolean?,
    val country: String?,
    val key: String?,
    val message: String?,
    val title: String?
) {
    /**
     * A missing uid takes defaultLocationUid, else empty; other null strings become empty and
     * canViewFreemium becomes false.
     */
    fun toModel(defaultLocationUid: String? = null): LocationModel =
        LocationModel(
            uid = uid ?: defaultLocationUid.orEmpty(),
            name = name.orEmpty(),
            address = formattedAddress.orEmpty(),
            phoneNumber = podiumNumber.orEmpty(),
            timezone = timezone.orEmpty(),
            country = country.orEmpty(),
            canViewFreemium = canViewFreemium ?: false,
        )
}
