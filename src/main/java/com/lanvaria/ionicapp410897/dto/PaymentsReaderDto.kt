/*
 * Identifies a reader by a nullable uid alone, so equality compares only uid.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsReaderDto(
    val uid: String?,
)
