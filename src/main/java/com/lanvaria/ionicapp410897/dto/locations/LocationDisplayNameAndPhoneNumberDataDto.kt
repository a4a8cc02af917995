/*
 * Holds a location's display name and phone number; either one may be null.
 */
package com.lanvaria.ionicapp410897.dto.locations

data class LocationDisplayNameAndPhoneNumberDataDto(
    val displayName: String?,
    val phoneNumber: String?
)
