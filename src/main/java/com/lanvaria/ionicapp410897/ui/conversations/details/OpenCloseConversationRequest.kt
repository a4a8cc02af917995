/*
 * Opens or closes a conversation by passing its id, its uid and the closing flag to the
 * repository, and returns the network result unchanged.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.network.NetworkResult

private class OpenCloseConversationRequest(
    private val viewModel: ConversationDetailViewModel,
    private val conversationId: String,
    private val conversationUid: String,
    private val closing: Boolean,
) {
    suspend operator fun invoke(): NetworkResult<Boolean> =
        viewModel.conversationsRepo.updateConversation(conversationId, conversationUid, closing)
}
