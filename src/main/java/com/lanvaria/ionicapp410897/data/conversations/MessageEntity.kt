/*
 * Holds the fields of one conversation item, where only id and the isMessage flag are required and
 * every other field may be null, and turns it into the ConversationItemDto shape through toDto.
 */
package com.lanvaria.ionicapp410897.data.conversations

import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto

data class MessageEntity(
    val id: String,
    val body: String?,
    val conversationId: String?,
    val deliveryStatus: String?,
    val type: String?,
    val publishDate: String?,
    val userUid: String?,
    val isMessage: Boolean,
    val header: String?,
    val sourceType: String?,
    val originatedFrom: String?,
    val senderName: String?
) {
    /**
     * Copies every field by the same name into a new ConversationItemDto, with no conversion or
     * defaults, so null values pass through as null.
     */
    fun toDto(): ConversationItemDto {
        return ConversationItemDto(
            id = id,
            isMessage = isMessage,
            body = body,
            conversationId = conversationId,
            deliveryStatus = deliveryStatus,
            type = type,
            publishDate = publishDate,
            userUid = userUid,
            header = header,
            sourceType = sourceType,
            originatedFrom = originatedFrom,
            senderName = senderName
        )
    }
}
