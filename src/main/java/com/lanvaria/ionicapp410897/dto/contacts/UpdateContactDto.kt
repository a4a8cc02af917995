/*
 * Update result holding just a nullable requestUid, the same shape as UpsertContactDto.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class UpdateContactDto(
    val requestUid: String?
)
