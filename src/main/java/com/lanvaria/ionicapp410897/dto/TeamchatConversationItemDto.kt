/*
 * Carries one chat item's body, attachment links, timestamp, senders and reactions, and every
 * field may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class TeamchatConversationItemDto(
    val uid: String?,
    val body: String?,
    val attachmentContentType: String?,
    val attachmentThumbnailUrl: String?,
    val attachmentUrl: String?,
    val insertedAt: String?,
    val isEdited: Boolean?,
    val itemType: String?,
    val proxiedSender: TeamchatUserDto?,
    val reactions: List<TeamchatReactionDto>?,
    val sender: TeamchatUserDto?,
    val chatUid: String?
)
