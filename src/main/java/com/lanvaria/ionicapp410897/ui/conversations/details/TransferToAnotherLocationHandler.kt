/*
 * Zero-argument callback that passes a tap to the view model's transferToAnotherLocation.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class TransferToAnotherLocationHandler(
    private val viewModel: ConversationDetailViewModel
) : () -> Unit {

    override fun invoke() = viewModel.transferToAnotherLocation()
}
