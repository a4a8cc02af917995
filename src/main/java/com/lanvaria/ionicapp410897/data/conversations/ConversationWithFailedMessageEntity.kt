/*
 * Flat record of a conversation and one message; only uid, message and formattedTime are non-null.
 */
package com.lanvaria.ionicapp410897.data.conversations

data class ConversationWithFailedMessageEntity(
    val uid: String,
    val message: String,
    val time: String?,
    val formattedTime: String,
    val assignedUserName: String?,
    val assignedUserAvatarUrl: String?,
    val channelUniqueIdentifier: String?,
    val name: String?,
)
