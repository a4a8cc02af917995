/*
 * Holds nullable idToken and refreshToken strings, the same two names PasswordLoginDto also
 * carries.
 */
package com.lanvaria.ionicapp410897.dto

data class PasswordlessLoginDto(
    val idToken: String?,
    val refreshToken: String?
)
