/*
 * Carries the identity token, message and status returned by a login; all are nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class GoogleJwtLogin(
    val idToken: String?,
    val message: String?,
    val status: String?
)
