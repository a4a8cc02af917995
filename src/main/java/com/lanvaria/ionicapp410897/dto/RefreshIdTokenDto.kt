/*
 * Pairs a nullable idToken string with nullable SsoDetailsDto, so callers must null-check both.
 */
package com.lanvaria.ionicapp410897.dto

data class RefreshIdTokenDto(
    val idToken: String?,
    val userSsoDetails: SsoDetailsDto?,
)
