/*
 * Creates the card reader invoice before collecting the payment method.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

internal suspend fun PaymentCollectionViewModel.collectCardReaderPayment() {
    createInvoiceForCardReader()
    collectPaymentMethod()
}
