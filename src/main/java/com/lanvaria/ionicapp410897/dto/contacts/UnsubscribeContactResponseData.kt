/*
 * Middle unsubscribe layer whose optOutContact field may be null.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class UnsubscribeContactResponseData(
    val optOutContact: OptOutContactDto?
)
