/*
 * Nests the login result under a field that is declared non-null.
 */
package com.lanvaria.ionicapp410897.dto

data class GoogleJwtLoginResponseData(
    val googleJwtLogin: GoogleJwtLogin,
)
