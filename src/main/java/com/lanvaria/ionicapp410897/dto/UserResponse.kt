/*
 * Top-level wrapper whose nullable data field holds a UserResponseData payload.
 */
package com.lanvaria.ionicapp410897.dto

data class UserResponse(
    val data: UserResponseData?
)
