/*
 * Holds the reviews settings object; callers must handle it being null.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class ReviewsSettingsResponseData(val reviewsSettings: ReviewsSettingsDto?)
