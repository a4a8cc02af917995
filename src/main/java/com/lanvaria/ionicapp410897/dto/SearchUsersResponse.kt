/*
 * Wraps the user search payload under a nullable data field.
 */
package com.lanvaria.ionicapp410897.dto

data class SearchUsersResponse(
    val data: SearchUsersResponseData?
)
