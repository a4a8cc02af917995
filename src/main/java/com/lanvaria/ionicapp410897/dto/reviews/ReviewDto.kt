/*
 * Holds one review's author, avatar, text, rating, publish date, links, source, locations and
 * responses; every field is nullable, so callers must handle null for each.
 */
package com.lanvaria.ionicapp410897.dto.reviews

import com.lanvaria.ionicapp410897.dto.LocationDto

data class ReviewDto(
    val author: String?,
    val avatarUrl: String?,
    val body: String?,
    val dedupKey: String?,
    val locations: List<LocationDto>?,
    val publishDate: String?,
    val rating: Double?,
    val responses: List<ResponseDto>?,
    val reviewUrl: String?,
    val siteName: String?,
    val source: String?,
    val uid: String?
)
