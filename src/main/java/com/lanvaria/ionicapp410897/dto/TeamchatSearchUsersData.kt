/*
 * Holds the non-null searchUsers result carried in a search-users response.
 */
package com.lanvaria.ionicapp410897.dto

data class TeamchatSearchUsersData(
    val searchUsers: TeamchatUserQueryDto
)
