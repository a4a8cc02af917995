/*
 * Invokable row click handler that calls the view model's debitOnlyRowClicked.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

class DebitOnlyRowAction(private val viewModel: PaymentMethodsViewModel) :
    () -> Unit {
    override fun invoke() = viewModel.debitOnlyRowClicked()
}
