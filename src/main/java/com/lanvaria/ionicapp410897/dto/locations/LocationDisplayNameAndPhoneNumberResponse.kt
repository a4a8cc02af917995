/*
 * Outer layer whose nullable data field holds the location wrapper, so a caller must check each
 * level for null.
 */
package com.lanvaria.ionicapp410897.dto.locations

data class LocationDisplayNameAndPhoneNumberResponse(
    val data: LocationDisplayNameAndPhoneNumberData?
)
