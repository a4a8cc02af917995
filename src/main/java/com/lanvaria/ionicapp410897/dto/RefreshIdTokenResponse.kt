/*
 * Outermost wrapper: reaching the token goes data, then refreshIdToken, then idToken, each
 * nullable.
 */
package com.lanvaria.ionicapp410897.dto

data class RefreshIdTokenResponse(
    val data: RefreshIdTokenData?,
)
