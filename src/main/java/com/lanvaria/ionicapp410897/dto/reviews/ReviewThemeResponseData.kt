/*
 * Carries a nullable list of review reel themes, each a plain string.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class ReviewThemeResponseData(
    val reviewReelThemes: List<String>?
)
