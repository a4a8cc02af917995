/*
 * Outer wrapper whose nullable data field holds the updated user result.
 */
package com.lanvaria.ionicapp410897.dto

data class UpdateUserResponse(
    val data: UpdateUserResponseData?
)
