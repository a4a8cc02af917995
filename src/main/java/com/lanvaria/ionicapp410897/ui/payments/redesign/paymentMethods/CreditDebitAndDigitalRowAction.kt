/*
 * Invokable row click handler that calls the view model's creditDebitAndDigitalRowClicked method.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

class CreditDebitAndDigitalRowAction(private val viewModel: PaymentMethodsViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.creditDebitAndDigitalRowClicked()
}
