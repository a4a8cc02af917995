/*
 * Wraps a nullable locationsSearchV2 result whose locations are full LocationDto records.
 */
package com.lanvaria.ionicapp410897.dto

data class LocationsSearchResponseData(
    val locationsSearchV2: LocationsSearchV2Dto?
)
