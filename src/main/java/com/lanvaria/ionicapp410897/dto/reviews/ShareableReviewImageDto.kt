/*
 * Carries a single nullable image URL string for a shareable review image.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class ShareableReviewImageDto(val imageUrl: String?)
