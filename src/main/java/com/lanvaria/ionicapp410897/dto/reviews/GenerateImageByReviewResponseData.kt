/*
 * Carries the generated review result, which may be null.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class GenerateImageByReviewResponseData(
    val generateImageByReview: GeneratedReviewDto?
)
