/*
 * Uploads one composer attachment through a presigned URL for the current conversation. Each
 * success is appended to the caller's sendingMedia list and each failure increments the shared
 * errors counter, so one list and counter can gather results across many attachments.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import com.lanvaria.ionicapp410897.data.conversations.SendingMedia
import com.lanvaria.ionicapp410897.network.NetworkResult

import kotlin.jvm.internal.Ref

suspend fun ConversationDetailViewModel.startSendingMediaInNewConversation(
    attachment: ComposerMediaState,
    state: ConversationDetailFragmentViewState,
    sendingMedia: MutableList<SendingMedia>,
    contentType: String,
    isEmailMessage: Boolean,
    errors: Ref.IntRef
): NetworkResult<String> {
    // A conversation with no id yet is uploaded under the literal key "new".
    val toChannelUniqueIdentifier = state.conversation.id ?: "new"
    val result =
        conversationsRepo.getPresignedUrlAndUploadMedia(
            media = attachment,
            conversationId = toChannelUniqueIdentifier
        )

    // Email messages carry their media as short links.
    when (result) {
        is NetworkResult.Success -> sendingMedia.add(
            SendingMedia(
                url = result.data,
                fileType = contentType,
                useShortLink = isEmailMessage
            )
        )
        is NetworkResult.Error -> ++errors.element
    }
    // Both lists are changed in place, and the raw result is still returned for per-attachment
    // handling.
    return result
}
