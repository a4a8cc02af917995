/*
 * Opens a conversation by uid: fetches it, starts message loading with its name or an empty
 * string, then checks video chat.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

private class ConversationUidLoader(
    private val viewModel: ConversationDetailViewModel,
    private val conversationUid: String,
) {
    suspend operator fun invoke() {
        val conversation = viewModel.fetchConversationByUid(conversationUid)

        viewModel.initializeAndFetchMessages(conversationUid, conversation?.name ?: "")

        viewModel.fetchIsVideoChatEnabled(conversation)
    }
}
