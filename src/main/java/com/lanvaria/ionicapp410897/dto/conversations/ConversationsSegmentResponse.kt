/*
 * Response holding a non-null ConversationsBySegmentV2 directly, without the nullable data
 * wrapper.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationsSegmentResponse(
    val conversationsBySegmentV2: ConversationsBySegmentV2
)
