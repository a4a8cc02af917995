/*
 * Passes the cards-and-wallets switch state to the view model's cardsAndWalletsToggled handler.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentMethods

class CardsAndWalletsToggleAction(private val viewModel: PaymentMethodsViewModel) :
    (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) = viewModel.cardsAndWalletsToggled(isChecked)
}
