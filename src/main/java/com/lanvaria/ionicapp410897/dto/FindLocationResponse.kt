/*
 * Outer wrapper whose nullable data field holds the location lookup payload.
 */
package com.lanvaria.ionicapp410897.dto

data class FindLocationResponse(
    val data: FindLocationResponseData?
)
