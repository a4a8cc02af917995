/*
 * Another no-argument callback that also clears the view model's error state.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

class DismissErrorDialogAction2(private val viewModel: PaymentMethodsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.dismissErrorDialog()
    }
}
