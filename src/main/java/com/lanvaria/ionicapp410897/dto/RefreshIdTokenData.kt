/*
 * Holds the nullable RefreshIdTokenDto that RefreshIdTokenResponse nests under data.
 */
package com.lanvaria.ionicapp410897.dto

data class RefreshIdTokenData(
    val refreshIdToken: RefreshIdTokenDto?,
)
