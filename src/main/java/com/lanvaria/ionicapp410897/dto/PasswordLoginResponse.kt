/*
 * Outer wrapper: data leads to PasswordLoginResponseData, whose passwordLoginV2 holds the
 * PasswordLoginDto.
 */
package com.lanvaria.ionicapp410897.dto

data class PasswordLoginResponse(
    val data: PasswordLoginResponseData?
)
