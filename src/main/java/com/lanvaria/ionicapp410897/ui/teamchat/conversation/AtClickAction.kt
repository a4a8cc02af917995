/*
 * Wraps the view model's at-click callback in a no-argument function object.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class AtClickAction(
    private val viewModel: TeamchatConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAtClicked()
    }
}
