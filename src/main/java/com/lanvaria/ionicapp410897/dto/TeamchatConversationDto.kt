package com.lanvaria.ionicapp410897.dto

import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatConversationModel

data class TeamchatConversationDto(
    val chatType: String?,
    val isHidden: Boolean?,
    val isNamed: Boolean?,
    val isRemoved: Boolean?,
    val isUnread: Boolean?,
    val lastItemAt: String?,
    val members: List<TeamchatUserDto?>?,
    val membersCount: Int?,
    val name: String?,
    val uid: String?,
    val unreadCount: Int?,
    val userCount: Int?
) {
    /**
     * Null fields get defaults: uid becomes an empty string, membersCount becomes 2, and null
     * members are dropped. isGroupMessage is true only when chatType is exactly "GROUP".
     */
    fun toModel(): TeamchatConversationModel {
        return TeamchatConversationModel(
            uid = uid ?: "",
            name = name,
            members = members?.mapNotNull { it?.toModel() } ?: emptyList(),
            membersCount = membersCount ?: 2,
            isGroupMessage = chatType == "GROUP",
            isNamed = isNamed ?: false,
            isUnread = isUnread ?: false,
            unreadCount = unreadCount ?: 0,
            isHidden = isHidden ?: false,
            isRemoved = isRemoved ?: false
        )
    }
}
