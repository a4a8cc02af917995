/*
 * Wraps a single review, which may itself be null.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class ReviewResponse(val review: ReviewDto?)
