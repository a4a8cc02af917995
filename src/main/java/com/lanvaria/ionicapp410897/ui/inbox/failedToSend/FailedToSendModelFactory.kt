/*
 * Derives each new screen state from the previous one with copy, so fields that a transition does
 * not set are kept.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend

import com.lanvaria.ionicapp410897.data.conversations.ConversationWithFailedMessageEntity
import javax.inject.Inject

class FailedToSendModelFactory @Inject constructor() {

    /**
     * Keeps the previous failedMessages, so an error after a successful load still holds the
     * earlier list.
     */
    fun updateStateWithError(
        previousModel: FailedToSendModel
    ): FailedToSendModel = previousModel.copy(
        isLoading = false,
        isError = true
    )

    fun updateStateWithMessages(
        previousModel: FailedToSendModel,
        failedMessages: List<ConversationWithFailedMessageEntity>
    ): FailedToSendModel = previousModel.copy(
        isLoading = false,
        isError = false,
        failedMessages = failedMessages
    )
}
