/*
 * Upsert result with a single nullable requestUid, nested under CreateNewContactResponseData.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class UpsertContactDto(
    val requestUid: String?
)
