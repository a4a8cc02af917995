/*
 * Wrapper for white label details, which may be absent (null).
 */
package com.lanvaria.ionicapp410897.entities

data class WhiteLabelDetails(
    val whiteLabel: WhiteLabelDetailsData?
)
