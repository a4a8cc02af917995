/*
 * Forwards the reaction string chosen by the user to the view model's reaction-selected call.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class ReactionSelectedHandler(
    private val viewModel: TeamchatConversationViewModel
) : (String) -> Unit {
    override fun invoke(reaction: String) {
        viewModel.onReactionSelected(reaction)
    }
}
