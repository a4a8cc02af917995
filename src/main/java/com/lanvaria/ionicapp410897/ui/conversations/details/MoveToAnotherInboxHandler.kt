/*
 * Zero-argument callback that passes a tap to the view model's moveToAnotherInbox, with no
 * arguments.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class MoveToAnotherInboxHandler(
    private val viewModel: ConversationDetailViewModel
) : () -> Unit {

    override fun invoke() = viewModel.moveToAnotherInbox()
}
