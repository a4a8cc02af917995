/*
 * Carries an invoice's nullable line items, payment-intent client secret and uid.
 */
package com.lanvaria.ionicapp410897.dto

data class InvoiceDto(
    val lineItems: List<LineItemDto>?,
    val paymentIntentClientSecret: String?,
    val uid: String?
)
