/*
 * Wraps a non-null list of team chat user records as one response body.
 */
package com.lanvaria.ionicapp410897.dto

data class TeamchatUserQueryDto(
    val users: List<TeamchatUserDto>
)
