/*
 * Carries one nullable access token string, with no checks on its value.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class AccessToken(
    val accessToken: String?
)
