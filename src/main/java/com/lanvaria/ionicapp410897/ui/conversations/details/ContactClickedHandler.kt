/*
 * Zero-argument callback that only calls the view model's onContactClicked.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class ContactClickedHandler(
    private val viewModel: ConversationDetailViewModel
) : () -> Unit {

    override fun invoke() = viewModel.onContactClicked()
}
