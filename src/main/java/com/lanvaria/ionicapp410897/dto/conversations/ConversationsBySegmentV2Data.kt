/*
 * Wraps the nullable conversationsBySegmentV2 result, typed as CursorPaginatedConversations.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationsBySegmentV2Data(
    val conversationsBySegmentV2: CursorPaginatedConversations?
)
