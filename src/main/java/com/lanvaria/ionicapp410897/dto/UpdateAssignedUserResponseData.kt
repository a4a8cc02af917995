/*
 * Holds the nullable list of conversations returned with an assigned-user update.
 */
package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.dto.conversations.ConversationDto

data class UpdateAssignedUserResponseData(
	val conversations: List<ConversationDto>?,
)
