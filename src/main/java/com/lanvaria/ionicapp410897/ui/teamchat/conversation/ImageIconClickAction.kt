/*
 * A no-argument callback that forwards image-icon taps to the view model's click handler.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class ImageIconClickAction(
    private val viewModel: TeamchatConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onImageIconClicked()
    }
}
