package com.lanvaria.ionicapp410897.dto

/** Search users response */
data class TeamchatSearchUsersResponse(
    val data: TeamchatSearchUsersData
)
