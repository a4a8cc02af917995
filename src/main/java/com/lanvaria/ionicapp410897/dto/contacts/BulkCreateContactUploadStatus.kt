/*
 * The three outcomes a bulk contact upload can report, read through
 * BulkCreateContactsResponseDto.status.
 */
package com.lanvaria.ionicapp410897.dto.contacts

enum class BulkCreateContactUploadStatus {
    SUCCESS,
    VALIDATION_ERROR,
    INTERNAL_SERVER_ERROR
}
