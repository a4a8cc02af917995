/*
 * Paging state made of a nullable end cursor and a nullable hasNextPage flag.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class CallHistoryPageInfoDto(
    val endCursor: String?,
    val hasNextPage: Boolean?
)
