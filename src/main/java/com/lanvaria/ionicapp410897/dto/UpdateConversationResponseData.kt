/*
 * Carries the conversation payload inside UpdateConversationResponse; null means none returned.
 */
package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.dto.conversations.ConversationDto

data class UpdateConversationResponseData(
    val conversation: ConversationDto?
)
