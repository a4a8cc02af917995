/*
 * Long-press handler that forwards directly to the view model's sendMessageLongClick.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

class SendMessageLongClick(
    private val viewModel: ConversationDetailViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.sendMessageLongClick()
    }
}
