/*
 * Forwards the given name to the view model's add-mention call, without changing it.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class MentionHandler(
    private val viewModel: TeamchatConversationViewModel
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.addMention(name)
    }
}
