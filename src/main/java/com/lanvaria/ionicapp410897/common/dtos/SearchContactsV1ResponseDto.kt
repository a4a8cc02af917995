/*
 * Holds the non-null list of SearchedContactV1 entries from V1 search.
 */
package com.lanvaria.ionicapp410897.common.dtos

data class SearchContactsV1ResponseDto(
    val contacts: List<SearchedContactV1>,
)
