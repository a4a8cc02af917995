/*
 * Sends all composer media queued in the view state to the given conversation, using empty strings
 * for a null uid or name.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

suspend fun ConversationDetailViewModel.sendAllMediaToNewConversation(
    conversationId: String
) {
    sendAllMediaMessages(
        viewState.value.composerMediaToSend,
        conversationId,
        viewState.value.conversation.uid ?: "",
        viewState.value.conversation.name ?: ""
    )
}
