package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatConversationModel

/**
 * The signed-in user's team chats; currentUserUid picks the other member of a direct message.
 */
data class TeamchatConversationsListViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isEmpty: Boolean = false,
    val conversations: List<TeamchatConversationModel> = emptyList(),
    val currentUserUid: String = "",
)
