/*
 * Holds one conversation item as plain nullable values, with a list of action entries and a nested
 * user record, and has no behavior of its own.
 */
package com.lanvaria.ionicapp410897.dto.conversations

/**
 * Every property defaults to null, so an instance can be built from any subset of fields, and
 * data-class equality compares all twenty-two properties.
 */
data class ConversationItemDto(
    val body: String? = null,
    val conversationId: String? = null,
    val conversationUid: String? = null,
    val deliveryStatus: String? = null,
    val header: String? = null,
    val id: String? = null,
    val uid: String? = null,
    val isMessage: Boolean? = null,
    val isPrivate: Boolean? = null,
    val originatedFrom: String? = null,
    val publishDate: String? = null,
    val senderName: String? = null,
    val sourceType: String? = null,
    val subheader: String? = null,
    val type: String? = null,
    val userUid: String? = null,
    val iconUrl: String? = null,
    val attachmentContentType: String? = null,
    val attachmentUrl: String? = null,
    val actions: List<ConversationItemActionDto>? = null,
    val subject: String? = null,
    val user: ConversationItemUserDto? = null
)
