/*
 * Bulk-create result holding a nullable status from the enum and an optional message.
 */
package com.lanvaria.ionicapp410897.dto.contacts

data class BulkCreateContactsResponseDto(
    val status: BulkCreateContactUploadStatus?,
    val message: String?
)
