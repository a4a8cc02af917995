/*
 * Pairs one page of conversation items with a nullable cursor string.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class CursorPaginatedConversations(val cursor: String?, val conversations: List<ConversationItem>?)
