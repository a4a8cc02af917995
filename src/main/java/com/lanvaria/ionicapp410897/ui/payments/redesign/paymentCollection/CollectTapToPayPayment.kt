/*
 * Collects a payment method with the tap-to-pay flag set to true.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

internal suspend fun PaymentCollectionViewModel.collectTapToPayPayment() {
    collectPaymentMethod(isTapToPay = true)
}
