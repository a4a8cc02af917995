/*
 * Holds one conversation from the failed-message query, and its fields mirror that query's
 * conversation selection.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations

import com.lanvaria.ionicapp410897.dto.conversations.AssignedUserDto
import com.lanvaria.ionicapp410897.dto.conversations.ConversationContactDto

data class ConversationWithFailedMessageDto(
    val uid: String,
    val assignedUser: AssignedUserDto?,
    val contact: ConversationContactDto,
    val lastItemAt: String?
)
