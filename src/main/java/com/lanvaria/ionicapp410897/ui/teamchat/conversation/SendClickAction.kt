/*
 * A no-argument callback that triggers the view model's send-click handling.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class SendClickAction(
    private val viewModel: TeamchatConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onSendClicked()
    }
}
