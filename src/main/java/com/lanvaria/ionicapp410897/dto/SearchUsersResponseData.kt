/*
 * Nests the search page under searchUsers inside the data wrapper.
 */
package com.lanvaria.ionicapp410897.dto

data class SearchUsersResponseData(
    val searchUsers: SearchUsersPageDto?
)
