package com.lanvaria.ionicapp410897.dto

/** New conversation response */
data class TeamchatNewConversationsResponse(
    val data: TeamchatNewConversationsResponseData?
)
