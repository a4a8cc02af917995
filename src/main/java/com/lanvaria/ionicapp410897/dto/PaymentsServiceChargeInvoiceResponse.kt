/*
 * Wraps the service charge invoice payload, whose data field may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsServiceChargeInvoiceResponse(
    val data: PaymentsServiceChargeInvoiceData?,
)
