/*
 * Wraps a non-null InvoiceDto, so building one needs an existing invoice value.
 */
package com.lanvaria.ionicapp410897.dto

data class ReifiedCreateInvoiceResult(val createdInvoice: InvoiceDto)
