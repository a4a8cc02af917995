/*
 * Outer wrapper: the image sits at data.getImageByXuid, and both levels may be null.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class GetShareableReviewImageResponse(
    val data: GetShareableReviewImageResponseData?
)
