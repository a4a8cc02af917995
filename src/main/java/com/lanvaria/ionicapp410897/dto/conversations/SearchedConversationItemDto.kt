package com.lanvaria.ionicapp410897.dto.conversations

/**
 * Un resultado de `searchConversationItems`.
 */
data class SearchedConversationItemDto(
    val conversationItem: SearchedConversationItemDataDto?,
    val highlights: List<BodyHighlightDto>?,
)
