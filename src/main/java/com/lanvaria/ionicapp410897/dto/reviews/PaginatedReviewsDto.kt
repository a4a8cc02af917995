/*
 * One page of reviews with its page number and a flag for whether any review exists; every field
 * is nullable, so a missing list is distinct from an empty one.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class PaginatedReviewsDto(
    val hasAtLeastOneReview: Boolean?,
    val page: Int?,
    val reviews: List<ReviewDto>?
)
