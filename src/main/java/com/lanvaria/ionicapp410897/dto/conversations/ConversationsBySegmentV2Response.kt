/*
 * Top-level response whose nullable data field wraps the segment conversations result.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationsBySegmentV2Response(
    val data: ConversationsBySegmentV2Data?
)
