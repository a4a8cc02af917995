/*
 * Holds one nullable invoice result under calculateTaxes, which callers must null-check.
 */
package com.lanvaria.ionicapp410897.dto

data class PaymentsServiceChargeInvoiceData(
    val calculateTaxes: PaymentsServiceChargeInvoiceDto?,
)
