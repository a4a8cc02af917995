package com.lanvaria.ionicapp410897.dto

/** Mark chat as read response */
data class TeamchatMarkedAsReadResponse(
    val data: TeamchatMarkedAsReadResponseData?
)
