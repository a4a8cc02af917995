package com.lanvaria.ionicapp410897.dto

/** Conversations list response */
data class TeamchatConversationsResponse(
    val data: TeamchatConversationsResponseData?
)
