/*
 * Middle layer: holds a nullable PasswordLoginDto under passwordLoginV2, reached through
 * PasswordLoginResponse's data property.
 */
package com.lanvaria.ionicapp410897.dto

data class PasswordLoginResponseData(
    val passwordLoginV2: PasswordLoginDto?
)
