/*
 * Carries the optional UserDto attached to a single typing-status event.
 */
package com.lanvaria.ionicapp410897.dto.conversations

import com.lanvaria.ionicapp410897.dto.UserDto

data class ConversationTypingStatusEventDto(
    val user: UserDto?
)
