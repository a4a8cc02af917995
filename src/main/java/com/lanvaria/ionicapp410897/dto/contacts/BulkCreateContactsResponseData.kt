/*
 * Middle layer that links the outer response to the bulkCreateContacts result, which may be null.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class BulkCreateContactsResponseData(
    val bulkCreateContacts: BulkCreateContactsResponseDto?
)
