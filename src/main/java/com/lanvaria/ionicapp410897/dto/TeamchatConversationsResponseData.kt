/*
 * Holds the nullable chats list carried in a conversations response's data.
 */
package com.lanvaria.ionicapp410897.dto

data class TeamchatConversationsResponseData(
    val chats: List<TeamchatConversationDto>?
)
