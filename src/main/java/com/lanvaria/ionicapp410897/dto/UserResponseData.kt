/*
 * Wraps a nullable user object as the payload of a user response.
 */
package com.lanvaria.ionicapp410897.dto

data class UserResponseData(
    val userV2: UserDto?
)
