/*
 * Holds only the xuid of a generated review, which may be null.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class GeneratedReviewDto(
    val xuid: String?
)
