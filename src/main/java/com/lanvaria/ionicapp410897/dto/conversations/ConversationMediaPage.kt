/*
 * Pairs a nullable list of media item DTOs with a nullable next-page cursor.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationMediaPage(
    val nextCursor: String?,
    val mediaItems: List<ConversationMediaDto>?
)
