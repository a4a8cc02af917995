/*
 * Token and optional channel type handed on to code entry.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword

data class MfaResponseModel(
    val token: String,
    val channelType: String?
)
