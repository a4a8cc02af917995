/*
 * Holds id and refresh tokens plus message, response and status strings, all nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class MultiFactorAuthLoginResponseDto(
        val idToken:String?,
        val refreshToken:String?,
        val message:String?,
        val response:String?,
        val status: String?
)
