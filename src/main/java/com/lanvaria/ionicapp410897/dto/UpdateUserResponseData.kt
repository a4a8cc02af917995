/*
 * Carries the updatedUser payload inside UpdateUserResponse; callers must null-check it.
 */
package com.lanvaria.ionicapp410897.dto

data class UpdateUserResponseData(
    val updatedUser: UserDto?
)
