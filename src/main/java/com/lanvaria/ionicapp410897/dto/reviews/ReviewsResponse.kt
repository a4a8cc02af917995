/*
 * Outer wrapper; the reviews sit two levels down, under data, then reviews.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class ReviewsResponse(val data: ReviewsResponseData?)
