/*
 * Holds the invoice created by a request, which may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class CreateInvoiceResultData(
    val createdInvoice: InvoiceDto?
)
