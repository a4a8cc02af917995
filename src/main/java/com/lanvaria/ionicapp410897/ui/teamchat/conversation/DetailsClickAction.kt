/*
 * A no-argument callback that triggers the view model's details-click handling.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class DetailsClickAction(
    private val viewModel: TeamchatConversationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onDetailsClicked()
    }
}
