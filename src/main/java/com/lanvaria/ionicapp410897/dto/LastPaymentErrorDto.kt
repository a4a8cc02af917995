/*
 * Holds an error code and message, both nullable, as plain value data.
 */
package com.lanvaria.ionicapp410897.dto

data class LastPaymentErrorDto(
    val code: String?,
    val message: String?
)
