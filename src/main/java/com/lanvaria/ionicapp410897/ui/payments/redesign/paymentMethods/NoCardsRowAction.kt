/*
 * Invokable row click handler that calls the view model's noCardsRowClicked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

class NoCardsRowAction(private val viewModel: PaymentMethodsViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.noCardsRowClicked()
}
