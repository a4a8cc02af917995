/*
 * Outer unsubscribe wrapper; data, optOutContact and id are each nullable, so every level may be
 * missing.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class UnsubscribeContactResponse(
    val data: UnsubscribeContactResponseData?
)
