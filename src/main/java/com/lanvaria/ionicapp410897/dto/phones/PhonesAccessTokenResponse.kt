/*
 * Outer layer of the token response: data may be null, and so may the token inside it, so reading
 * the AccessToken needs two null checks.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class PhonesAccessTokenResponse(
    val data: GenerateSoftfPhoneToken?
)
