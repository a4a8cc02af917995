/*
 * A callback that hands the tapped message model directly to the view model's message-click
 * handling.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class MessageClickHandler(
    private val viewModel: TeamchatConversationViewModel,
) : (TeamchatMessageModel) -> Unit {
    override fun invoke(message: TeamchatMessageModel) {
        viewModel.onMessageClicked(message)
    }
}
