/*
 * Wraps a nullable locationsSearchV2 result whose locations are only uid entries.
 */
package com.lanvaria.ionicapp410897.dto

data class LocationUidsResponseData(
    val locationsSearchV2: LocationsUidDto?
)
