/*
 * Wraps the view model's open/close-conversation handler as a no-argument function object.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

private class OpenCloseConversationReference(
    private val viewModel: ConversationDetailViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onOpenCloseConversation()
    }
}
