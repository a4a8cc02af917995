package com.lanvaria.ionicapp410897.common.dtos

/**
 * The whole body of ListContactsAndroid; its contacts list may be missing.
 */
data class ListContactsResponse(
    val data: ListContactsResponseData?
)

data class ListContactsResponseData(
    val listContacts: SearchContactsPaginatedResponseDto?
)
