/*
 * Converts a nullable review DTO into the UI's ReviewModel, filling defaults for missing text and
 * rating, parsing dates through the injected DateParser and rebuilding the reply tree as
 * ResponseModel objects. A single invoke call does all the work and keeps no state between calls,
 * so one instance can map any number of reviews.
 */
package com.lanvaria.ionicapp410897.domain

import com.lanvaria.ionicapp410897.DateParser
import com.lanvaria.ionicapp410897.dto.LocationDto
import com.lanvaria.ionicapp410897.dto.reviews.ReviewDto
import com.lanvaria.ionicapp410897.ui.reviews.ResponseModel
import com.lanvaria.ionicapp410897.ui.reviews.ReviewModel
import javax.inject.Inject

class MapReviewDtoToModelUseCase @Inject constructor(
    private val dateParser: DateParser
) {
    /**
     * Returns null only for a null DTO; any other DTO yields a model, with author and body
     * defaulting to empty strings, rating to 0.0, and null location or response lists becoming
     * empty lists.
     */
    operator fun invoke(reviewDto: ReviewDto?): ReviewModel? {
        if (reviewDto == null) return null


        // Only the top-level responses are ordered, ascending by parsed publishDate; sortedBy is
        // stable, so replies with equal dates keep their incoming order, and nested replies are
        // never reordered.
        val reviewModel = ReviewModel(
            author = reviewDto.author.orEmpty(),
            avatarUrl = reviewDto.avatarUrl,
            body = reviewDto.body.orEmpty(),
            publishDate = dateParser.parseString(reviewDto.publishDate),
            rating = reviewDto.rating ?: 0.0,
            reviewUrl = reviewDto.reviewUrl,
            siteName = reviewDto.siteName,
            source = reviewDto.source,
            uid = reviewDto.uid,
            locations = reviewDto.locations?.mapNotNull { locationDto: LocationDto? ->
                locationDto?.toModel()
            } ?: emptyList(),
            responses = reviewDto.responses?.mapNotNull { response ->
                response?.let {
                    // Each top-level reply is mapped together with its direct replies; null
                    // entries are dropped at both depths, and every reply's publishDate goes
                    // through the same parser as the review's date.
                    ResponseModel(
                        authorExternalId = it.authorExternalId,
                        authorName = it.authorName,
                        body = it.body,
                        externalId = it.externalId,
                        likeCount = it.likeCount,
                        liked = it.liked,
                        parentResponseUid = it.parentResponseUid,
                        publishDate = dateParser.parseString(it.publishDate),
                        responses = it.responses?.mapNotNull { nestedResponse ->
                            nestedResponse?.let { res ->
                                ResponseModel(
                                    authorExternalId = res.authorExternalId,
                                    authorName = res.authorName,
                                    body = res.body,
                                    externalId = res.externalId,
                                    likeCount = res.likeCount,
                                    liked = res.liked,
                                    parentResponseUid = res.parentResponseUid,
                                    publishDate = dateParser.parseString(res.publishDate),
                                    responses = emptyList(), // Only two levels of responses are mapped
                                    thirdPartyReviewId = res.thirdPartyReviewId,
                                    uid = res.uid
                                )

                            }
                        } ?: emptyList(),
                        thirdPartyReviewId = it.thirdPartyReviewId,
                        uid = it.uid
                    )
                }
            }?.sortedBy { it.publishDate } ?: emptyList()
        )
        return reviewModel
    }
}
