/*
 * Top-level wrapper holding an optional ConversationV2Dto; callers must handle its absence.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationResponse(
    val conversation: ConversationV2Dto?
)
