/*
 * A no-argument callback that asks the view model to fetch the next page of messages.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class FetchNextPageAction(
    private val viewModel: TeamchatConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.fetchMessagesNextPage()
    }
}
