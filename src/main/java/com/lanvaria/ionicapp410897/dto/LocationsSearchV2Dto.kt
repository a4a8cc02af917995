/*
 * Carries nullable locations plus cursor, key, message and title fields.
 */
package com.lanvaria.ionicapp410897.dto

data class LocationsSearchV2Dto(
    val cursor: String?,
    val locations: List<LocationDto>?,
    val key: String?,
    val message: String?,
    val title: String?
)
