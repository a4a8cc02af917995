/*
 * Holds nullable token, channel, message, response and status strings; every field may be null, so
 * each needs checking.
 */
package com.lanvaria.ionicapp410897.dto

data class PasswordLoginDto(
    val mfaToken: String?,
    val channel: String?,
    val idToken: String?,
    val refreshToken: String?,
    val message: String?,
    val response: String?,
    val status: String?
)
