/*
 * Holds the conversations list nested inside conversationsBySegmentV2.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations

data class ConversationsWithFailedMessageResponseDto(
    val conversations: List<ConversationWithFailedMessageDto>
)
