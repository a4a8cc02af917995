/*
 * One page of conversation-item search results with its cursor, key, message and title, each
 * nullable.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class PaginatedSearchConversationItems(
    val resources: List<SearchedConversationItemDto>?,
    val nextCursor: String?,
    val key: String?,
    val message: String?,
    val title: String?,
)
