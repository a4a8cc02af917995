/*
 * Wraps one nullable location object that holds a display name and phone number.
 */
package com.lanvaria.ionicapp410897.dto.locations

data class LocationDisplayNameAndPhoneNumberData(
    val location: LocationDisplayNameAndPhoneNumberDataDto?
)
