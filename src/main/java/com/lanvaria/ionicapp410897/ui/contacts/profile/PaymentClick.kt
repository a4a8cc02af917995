/*
 * Payment button handler that checks the screen model when clicked: with several channels it sets
 * the flag that shows the payment channel chooser, otherwise it calls onPaymentClicked with no
 * arguments.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class PaymentClick(
    private val viewModel: ContactProfileViewModel,
    private val modelDelegate: State<ContactProfileScreenModel>,
    private val showChannelChooserForPayment: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        if (modelDelegate.value.hasMultipleChannels) {
            showChannelChooserForPayment.value = true
        } else {
            viewModel.onPaymentClicked()
        }
    }
}
