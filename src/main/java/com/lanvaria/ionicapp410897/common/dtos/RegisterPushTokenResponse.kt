/*
 * Wraps RegisterPushTokenDto, a non-null subscription uid, under registerPushToken.
 */
package com.lanvaria.ionicapp410897.common.dtos

data class RegisterPushTokenResponse(
    val registerPushToken: RegisterPushTokenDto
)
