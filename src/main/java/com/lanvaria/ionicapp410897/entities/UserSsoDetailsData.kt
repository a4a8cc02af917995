/*
 * Innermost SSO values; redirect URL and enabled flag may be null.
 */
package com.lanvaria.ionicapp410897.entities

data class UserSsoDetailsData(
    val redirectUrl: String?,
    val ssoEnabled: Boolean?
)
