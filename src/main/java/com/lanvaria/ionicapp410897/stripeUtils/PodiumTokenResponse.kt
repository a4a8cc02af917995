package com.lanvaria.ionicapp410897.stripeUtils

/**
 * Body of the payments backend's connection-token answer, {"token": "..."}.
 */
data class PodiumTokenResponse(
    val token: String
)
