/*
 * Middle layer: paginatedContacts holds one contacts page and its cursor, nullable.
 */
package com.lanvaria.ionicapp410897.common.dtos

data class SearchContactsResponseData(
    val paginatedContacts: SearchContactsPaginatedResponseDto?
)
