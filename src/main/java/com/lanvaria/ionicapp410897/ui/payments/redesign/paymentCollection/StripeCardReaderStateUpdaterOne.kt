/*
 * Passes a charge card state and its nullable message unchanged to
 * updateStateAndMessageFromStripe.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import com.lanvaria.ionicapp410897.ui.payments.PaymentRepo

internal fun PaymentCollectionViewModel.stripeCardReaderStateUpdaterOne(
    state: PaymentRepo.ChargeCardState,
    message: String?
) {
    updateStateAndMessageFromStripe(state, message)
}
