/*
 * Wraps a nullable data payload, so callers must null-check it first.
 */
package com.lanvaria.ionicapp410897.dto

data class AppleJwtLoginResponse(
    val data: AppleJwtLoginResponseData?
)
