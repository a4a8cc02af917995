/*
 * Outer wrapper: the generated review sits at data.generateImageByReview, and both levels may be
 * null.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class GenerateImageByReviewResponse(
    val data: GenerateImageByReviewResponseData?
)
