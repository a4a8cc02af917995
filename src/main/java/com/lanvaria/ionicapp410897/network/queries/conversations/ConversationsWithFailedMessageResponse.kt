/*
 * Wrapper whose property name matches the query's conversationsBySegmentV2 field.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations

data class ConversationsWithFailedMessageResponse(
    val conversationsBySegmentV2: ConversationsWithFailedMessageResponseDto
)
