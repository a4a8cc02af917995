/*
 * Sends a confirmed close to the repository as an updateConversation call with true as its last
 * argument. It hands back the repository's NetworkResult unchanged for the caller to handle.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.network.NetworkResult

class OnCloseConversationConfirmedResult(
    private val model: ConversationsListViewModel,
    private val conversationId: String,
    private val conversationUid: String
) {
    suspend operator fun invoke(): NetworkResult<Boolean> {
        return model.conversationsRepo.updateConversation(
                conversationId,
                conversationUid,
                true
            )
    }
}
