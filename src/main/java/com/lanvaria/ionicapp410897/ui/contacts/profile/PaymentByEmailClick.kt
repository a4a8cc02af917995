/*
 * Starts an email payment for the contact, using the first email address in the current screen
 * model as the channel.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.runtime.State
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

internal class PaymentByEmailClick(
    private val viewModel: ContactProfileViewModel,
    private val modelDelegate: State<ContactProfileScreenModel>,
) : () -> Unit {

    override fun invoke() {
        // The address is null when emails is null or empty.
        viewModel.onPaymentClicked(
            modelDelegate.value.contact.emails?.firstOrNull(),
            ChannelType.EMAIL
        )
    }
}
