/*
 * Forwards a reaction string from the react control to the view model's react-click call.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class ReactClickHandler(
    private val viewModel: TeamchatConversationViewModel
) : (String) -> Unit {
    override fun invoke(reaction: String) {
        viewModel.onReactClicked(reaction)
    }
}
