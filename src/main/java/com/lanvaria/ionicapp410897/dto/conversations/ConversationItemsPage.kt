/*
 * Groups one page of conversation items with nullable cursors toward older and newer items.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationItemsPage(
    val olderItemsCursor: String?,
    val newerItemsCursor: String?,
    val conversationItems: List<ConversationItemDto>?
)
