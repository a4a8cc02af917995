package com.lanvaria.ionicapp410897.ui.teamchat.conversation

/**
 * The loaded messages of one team chat, newest first.
 */
data class TeamchatMessagesState(
    val messages: List<TeamchatMessageModel> = emptyList(),
)
