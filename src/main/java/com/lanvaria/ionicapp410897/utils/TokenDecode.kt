/*
 * Carries four nullable string fields named after token claims.
 */
package com.lanvaria.ionicapp410897.utils

data class TokenDecode(
    val exp: String?,
    val iat: String?,
    val jti: String?,
    val nbf: String?,
)
