/*
 * Holds the paginated reviews object, which may itself be null.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class ReviewsResponseData(val reviews: PaginatedReviewsDto?)
