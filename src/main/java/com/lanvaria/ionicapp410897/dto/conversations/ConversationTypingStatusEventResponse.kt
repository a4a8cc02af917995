/*
 * Outer envelope placing optional typing-status event data under a data field.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationTypingStatusEventResponse(
    val data: ConversationTypingStatusEventData?
)
