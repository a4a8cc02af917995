/*
 * Describes one conversation item by its body, sender, publish date, nested conversation and user;
 * the last two fields default to null, so callers may leave them out.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class LastItem(
    val uid: String?,
    val body: String?,
    val conversation: LastItemConversation?,
    val conversationUid: String?,
    val publishDate: String?,
    val senderName: String?,
    val user: LastItemUser?,
    val itemTimeAgo: String? = null,
    val otherPartyName: String? = null
)
