/*
 * Response envelope whose data field holds the white label details, possibly null.
 */
package com.lanvaria.ionicapp410897.entities

data class WhiteLabelResponse(
    val data: WhiteLabelDetails?
)
