package com.lanvaria.ionicapp410897.dto.reviews

/**
 * A response to a review; replies to it are nested in [responses].
 */
data class ResponseDto(
    val authorExternalId: String?,
    val authorName: String?,
    val body: String?,
    val externalId: String?,
    val likeCount: Int?,
    val liked: Boolean?,
    val parentResponseUid: String?,
    val publishDate: String?,
    val responses: List<ResponseDto>?,
    val thirdPartyReviewId: String?,
    val uid: String?
)
