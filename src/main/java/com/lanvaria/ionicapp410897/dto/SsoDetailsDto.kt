/*
 * Pairs an ssoEnabled flag with a redirectUrl; either may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class SsoDetailsDto(
    val redirectUrl: String?,
    val ssoEnabled: Boolean?,
)
