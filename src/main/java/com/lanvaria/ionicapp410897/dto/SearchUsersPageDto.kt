/*
 * Holds one page of users, with a nullable cursor and total.
 */
package com.lanvaria.ionicapp410897.dto

data class SearchUsersPageDto(
    val nextCursor: String?,
    val totalUsers: Int?,
    val users: List<UserDto>?
)
