/*
 * Collects a payment method for setup, without creating any invoice first.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

internal suspend fun PaymentCollectionViewModel.collectPaymentMethodOnSetup() {
    collectPaymentMethod()
}
