/*
 * Immutable screen state whose defaults describe the initial loading moment, before any messages
 * or error have arrived.
 */
package com.lanvaria.ionicapp410897.ui.inbox.failedToSend

import com.lanvaria.ionicapp410897.data.conversations.ConversationWithFailedMessageEntity

data class FailedToSendModel(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val failedMessages: List<ConversationWithFailedMessageEntity> = emptyList()
)
