/*
 * Holds an AccessToken that may be null; PhonesAccessTokenResponse nests this class under its data
 * field.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class GenerateSoftfPhoneToken(
    val generateSoftphoneAccessToken: AccessToken?
)
