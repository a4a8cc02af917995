/*
 * Gson model of the token reply, reading access_token as nullable.
 */
package com.lanvaria.ionicapp410897

import com.google.gson.annotations.SerializedName

data class MarketoAuthResponse(
    @SerializedName("access_token")
    val accessToken: String?
)
