/*
 * Carries a list of conversation DTOs together with an optional cursor string.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationsBySegmentV2(
    val cursor: String?,
    val conversations: List<ConversationV2Dto>
)
