package com.lanvaria.ionicapp410897.dto

/** Single conversation response */
data class TeamchatConversationResponse(
    val data: TeamchatConversationData?
)
