/*
 * Opens a conversation by its id in a fixed order. It records the id on the repository as current,
 * then fetches the conversation and starts message loading. It then logs a warning with flags
 * showing how the screen was reached, and finally checks video chat.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageModel

private class ConversationIdLoader(
    private val viewModel: ConversationDetailViewModel,
    private val conversationId: String,
    private val isFromActiveCall: Boolean,
    private val isFromEndedCall: Boolean,
    private val isFromIncomingCall: Boolean,
    private val isFromReviews: Boolean,
    private val scheduledMessage: ScheduledMessageModel?,
) {
    suspend operator fun invoke() {
        // Stored first, so the id is in place before any of the fetches below run.
        viewModel.conversationsRepo.currentConversationId = conversationId

        val conversation = viewModel.fetchConversationByConversationId(conversationId)

        // This runs even when the fetch returned null, using an empty name in that case.
        viewModel.initializeAndFetchMessages(conversationId, conversation?.name ?: "")

        viewModel.dataDogWrapper.logWarning(
            message = "ConversationDetailFragment - using conversationId to fetch data",
            params =
                mapOf(
                    "isFromActiveCall" to isFromActiveCall,
                    "isFromEndedCall" to isFromEndedCall,
                    "isFromIncomingCall" to isFromIncomingCall,
                    "isFromReviews" to isFromReviews,
                    "isFromScheduledMessaging" to (scheduledMessage != null),
                ),
        )

        viewModel.fetchIsVideoChatEnabled(conversation)
    }
}
