/*
 * Groups an invoice's service charge items with the invoice's tax total.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.taxes

data class PaymentsServiceChargeInvoice(
    val serviceChargeItems: List<InvoiceServiceChargeItem>,
    val taxTotal: Int
)
