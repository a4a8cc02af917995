/*
 * One page of contacts plus a cursor string; both fields are nullable.
 */
package com.lanvaria.ionicapp410897.common.dtos

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

data class SearchContactsPaginatedResponseDto(
    val contacts: List<GeneralContactEntity>?,
    val cursor: String?
)
