/*
 * Outer wrapper: data leads to PasswordlessLoginResponseData, whose passwordlessLogin holds the
 * token pair.
 */
package com.lanvaria.ionicapp410897.dto

data class PasswordlessLoginResponse(
    val data: PasswordlessLoginResponseData?
)
