/*
 * Outer wrapper; settings sit under data, then reviewsSettings, each level nullable.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class ReviewsSettingsResponse(val data: ReviewsSettingsResponseData?)
