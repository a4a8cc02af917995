/*
 * Zero-argument callback that passes a tap to the view model's clickTalkWithProductExpert.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

internal class TalkWithProductExpertHandler(
    private val viewModel: ConversationDetailViewModel,
) : () -> Unit {

    override fun invoke() = viewModel.clickTalkWithProductExpert()
}
