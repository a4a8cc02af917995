/*
 * Carries the shareable review image, which may be null.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class GetShareableReviewImageResponseData(
    val getImageByXuid: ShareableReviewImageDto?
)
