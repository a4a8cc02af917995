/*
 * Wraps the disabled invoice from a response; the field may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class DisableInvoiceResultData(
    val disabledInvoice: InvoiceDto?
)
