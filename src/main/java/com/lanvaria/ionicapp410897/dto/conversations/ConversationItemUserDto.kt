/*
 * Holds a conversation item user's nullable avatar URL, which has no default.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationItemUserDto(
    val avatarUrl: String?
)
