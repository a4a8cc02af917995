package com.lanvaria.ionicapp410897.dto

/**
 * Wraps a nullable TeamchatConversationDto under the chat field.
 */
data class TeamchatConversationData (
    val chat: TeamchatConversationDto?
)
