/*
 * Passes a chat id, then a message id, in that order, to the view model's mark-chat-as-unread
 * call.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversation

class MarkUnreadHandler(
    private val viewModel: TeamchatConversationViewModel
) : (String, String) -> Unit {
    override fun invoke(chatId: String, messageId: String) {
        viewModel.onMarkChatAsUnread(chatId, messageId)
    }
}
