/*
 * Forwards a bank switch's checked state to the view model's bankToggled handler.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

class BankToggleAction(private val viewModel: PaymentMethodsViewModel) :
    (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) = viewModel.bankToggled(isChecked)
}
