/*
 * Passes the pay-with-Affirm switch state to the view model's payWithAffirmToggled handler.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

class PayWithAffirmToggleAction(private val viewModel: PaymentMethodsViewModel) :
    (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) = viewModel.payWithAffirmToggled(isChecked)
}
