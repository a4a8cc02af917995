/*
 * Holds a call's timestamp as a nullable string, which this class does not parse.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class CallDto(
    val timestamp: String?
)
