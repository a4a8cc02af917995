/*
 * Carries the conversation list, which may be null rather than empty.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationsUnPaginatedResponseData(val conversations: List<ConversationDto>?)
