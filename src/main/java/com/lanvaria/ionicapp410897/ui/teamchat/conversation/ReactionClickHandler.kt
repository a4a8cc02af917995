/*
 * A callback that passes an existing reaction model, when it is clicked, on to the view model.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class ReactionClickHandler(
    private val viewModel: TeamchatConversationViewModel
) : (TeamchatReactionModel) -> Unit {
    override fun invoke(reaction: TeamchatReactionModel) {
        viewModel.onReactionClicked(reaction)
    }
}
