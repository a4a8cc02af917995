/*
 * Immutable record of one conversation: its members and count, group and naming flags, unread
 * state, and hidden or removed flags that default to false.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

data class TeamchatConversationModel(
    val uid: String,
    val name: String?,
    val members: List<TeamchatUserModel>,
    val membersCount: Int,
    val isGroupMessage: Boolean,
    val isNamed: Boolean,
    val isUnread: Boolean,
    val unreadCount: Int,
    val isHidden: Boolean = false,
    val isRemoved: Boolean = false
)
