/*
 * Sends the composer's media for one conversation through the view model, taking the caption from
 * the composer's subject text.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

private class SendMediaMessagesRequest(
    private val viewModel: ConversationDetailViewModel,
    private val media: ComposerMediaState,
    private val senderName: String,
    private val conversationId: String,
    private val recipientConversationUid: String,
    private val recipientName: String,
    private val tempId: String,
    private val channelType: ChannelType,
) {
    /**
     * The result is returned just as the view model's sendMediaMessage produced it.
     */
    suspend operator fun invoke(): NetworkResult<ConversationItemDto> =
        viewModel.sendMediaMessage(
            mediaState = media,
            senderName = senderName,
            conversationId = conversationId,
            conversationUid = recipientConversationUid,
            recipientName = recipientName,
            tempId = tempId,
            channelType = channelType,
            caption = viewModel.composerSubject.text.takeIf { it.isNotBlank() },
        )
}
