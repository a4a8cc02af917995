/*
 * Holds the found location in a nullable locationV2 field.
 */
package com.lanvaria.ionicapp410897.dto

data class FindLocationResponseData(
    val locationV2: LocationDto?
)
