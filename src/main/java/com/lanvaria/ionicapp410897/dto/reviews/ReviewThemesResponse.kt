/*
 * Outer wrapper whose nullable data field holds the review theme list.
 */
package com.lanvaria.ionicapp410897.dto.reviews

data class ReviewThemesResponse(val data: ReviewThemeResponseData?)
