package com.lanvaria.ionicapp410897.dto.conversations

/** Dato del resultado de búsqueda. */
data class SearchedConversationItemDataDto(
    val uid: String?,
    val body: String?,
    val conversation: SearchedConversationItemConversationDto?,
    val conversationUid: String?,
    val publishDate: String?,
    val senderName: String?,
    val user: ConversationItemUserDto?,
)
