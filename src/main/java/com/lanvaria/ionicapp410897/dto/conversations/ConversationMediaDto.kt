/*
 * Maps one conversation media DTO to a MediaModel, choosing Image or Video from its content type
 * and passing sender details and the user's avatar URL through.
 */
package com.lanvaria.ionicapp410897.dto.conversations

import com.lanvaria.ionicapp410897.data.conversations.MediaModel
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType

data class ConversationMediaDto(
    val attachmentContentType: String?,
    val attachmentUrl: String?,
    val uid: String?,
    val senderName: String?,
    val sourceType: String?,
    val user: MediaUserDto?
) {
    fun toModel(): MediaModel? {
        // Items without an attachment URL yield null, so callers must filter them out.
        val url = attachmentUrl ?: return null
        // Matching ignores case and checks "image" before "video"; null or other types default to
        // Image, so "VIDEO/mp4" gives Video and "audio/mpeg" gives Image.
        val type = when {
            attachmentContentType == null -> MediaMessageType.Image
            attachmentContentType.contains("image", ignoreCase = true) -> MediaMessageType.Image
            attachmentContentType.contains("video", ignoreCase = true) -> MediaMessageType.Video
            else -> MediaMessageType.Image
        }
        return MediaModel(
            uid,
            url,
            type,
            senderName,
            user?.avatarUrl
        )
    }
}
