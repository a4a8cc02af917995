/*
 * Holds an optional typing-status event under the conversationTypingStatusUpdated field.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationTypingStatusEventData(
    val conversationTypingStatusUpdated: ConversationTypingStatusEventDto?
)
