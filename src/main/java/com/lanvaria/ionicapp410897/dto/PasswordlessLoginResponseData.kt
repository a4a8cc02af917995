/*
 * Middle layer: holds a nullable PasswordlessLoginDto, reached through PasswordlessLoginResponse's
 * data property.
 */
package com.lanvaria.ionicapp410897.dto

data class PasswordlessLoginResponseData(
    val passwordlessLogin: PasswordlessLoginDto?
)
