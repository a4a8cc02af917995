/*
 * Holds one message record with nullable fields and turns it into a ConversationItemDto, taking
 * the sender name, conversation and subject from the caller.
 */
package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto

data class ConversationItemData(
    val attachmentContentType: String?,
    val attachmentUrl: String?,
    val body: String?,
    val publishDate: String?,
    val uid: String?,
    val id: String?
)
{
    /**
     * Each string except id becomes empty when null, so only id can reach the DTO as null;
     * conversationUid is empty when either the conversation or its uid is null.
     */
    fun toModel(
        senderName: String?,
        conversation: ConversationData?,
        subject: String?,
    ): ConversationItemDto = ConversationItemDto(
        body = body.orEmpty(),
        id = id,
        attachmentContentType = attachmentContentType.orEmpty(),
        attachmentUrl = attachmentUrl.orEmpty(),
        senderName = senderName.orEmpty(),
        publishDate = publishDate.orEmpty(),
        uid = uid.orEmpty(),
        conversationUid = conversation?.uid.orEmpty(),
        subject = subject.orEmpty()
    )
}
