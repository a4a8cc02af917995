/*
 * Same shape as LocationsSearchV2Dto, but each location is a UidDto.
 */
package com.lanvaria.ionicapp410897.dto

data class LocationsUidDto(
    val locations: List<UidDto>?,
    val key: String?,
    val message: String?,
    val title: String?,
    val cursor:String?
)
