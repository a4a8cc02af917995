/*
 * Top-level wrapper whose nullable data carries the login result.
 */
package com.lanvaria.ionicapp410897.dto

data class GoogleJwtLoginResponse(
    val data: GoogleJwtLoginResponseData?
)
