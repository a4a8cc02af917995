/*
 * Outer update wrapper; requestUid is reached through data and updateContact, all nullable.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class UpdateContactResponse(
    val data: UpdateContactResponseData?
)
