/*
 * Opt-out result carrying only a nullable id, nested under UnsubscribeContactResponseData.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class OptOutContactDto(
    val id: String?
)
