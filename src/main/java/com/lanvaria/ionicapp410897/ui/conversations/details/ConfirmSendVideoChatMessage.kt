package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.ui.text.input.TextFieldValue
import java.util.UUID
import kotlinx.coroutines.flow.update

suspend fun ConversationDetailViewModel.confirmSendVideoChatMessage(
    composerMessage: TextFieldValue,
    subject: String?
) {
    if (viewState.value.isVideoChatMessage) {
        // The flag is cleared before any other step, so the invitation flow runs once for each
        // time the flag is set.
        setIsVideoChatMessage(false)
        // One random id serves as both message uid and order id. The later steps find the pending
        // invitation by it.
        val orderId = UUID.randomUUID().toString()
        // Pending sends are checked before delivered messages. Element 0 of each list is taken as
        // the latest.
        val lastOutboundMessage: MessageUiModel? =
            viewState.value.messagesState.sendingMessages.firstOrNull()
                ?: viewState.value.messagesState.messages.firstOrNull()
        // The 24-hour window is open when the latest message is an outbound rich object
        val last24HourMessageWindow = if (lastOutboundMessage is MessageUiModel.RichObject) {
            lastOutboundMessage.messageSourceType == MessageSourceType.OUTBOUND
        } else {
            false
        }

        val user = currentUserRepo.getUser()
        val orr = MessageUiModel.RichObject(
            convoMessageUid = orderId,
            orderId = orderId,
            messageSourceType = MessageSourceType.OUTBOUND,
            isFromUser = false,
            last24HourMessageWindow = last24HourMessageWindow,
            firstName = user?.displayName,
            avatarUrl = user?.avatarUrl,
            locationName = "",
            isJustAdded = false,
            title = "Video Call",
            progress = "",
            logoUrl = "https://video.example/video-chats/",
            previewImageUrl = "https://assets.example/icons/video-w-gray-bg.png",
            charges = emptyList(),
            orderPaid = false,
            outbound_message_status = OutboundMessageStatus.SENT
        )

        // The composer text goes out as its own message first. closeAfterSending is forced false
        // so the screen stays open for the invitation.
        trySendTextMessage(
            composerMessage.text,
            viewState.value.conversation.name ?: "",
            subject,
            closeAfterSending = false
        )

        // The placeholder shows at once. Below, it is either removed or marked sent.
        viewState.update { currentState ->
            stateFactory.updateStateWithSendingMessage(currentState, orr)
        }

        try {
            // Without a location uid no invitation is requested, so the placeholder is dropped.
            if (viewState.value.conversation.locationUid.isNullOrEmpty()) {
                viewState.update { currentState ->
                    stateFactory.removeSendingVideoChatInvitation(currentState, orderId)
                }
            } else {
                val locationUid = viewState.value.conversation.locationUid.toString()
                val conversationUid = viewState.value.conversation.uid ?: ""
                val userName = currentUserRepo.getUserName()
                val conversationName = viewState.value.conversation.name ?: ""
                val userUid = currentUserRepo.getUserUid()
                val data = composerAppsRepo.requestComposerApps(
                    locationUid,
                    conversationUid,
                    userName,
                    userUid,
                    subject ?: "",
                    conversationName,
                    resourcesProvider.getString(
                        com.lanvaria.ionicapp410897.R.string.click_the_link_to_join_the_video_chat
                    )
                )

                // Links the placeholder to the ids returned for the invitation.
                viewState.update { currentState ->
                    stateFactory.updateSendingVideoChatInvitationAsSent(
                        currentState = currentState,
                        orderId = orderId,
                        remoteId = data.id,
                        remoteUId = data.uId
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure removes the placeholder, and the error is not surfaced.
            viewState.update { currentState ->
                stateFactory.removeSendingVideoChatInvitation(currentState, orderId)
            }
        }

        // Runs on every outcome.
        refreshMessages()
    } else {
        trySendTextMessage(
            composerMessage.text,
            viewState.value.conversation.name ?: "",
            subject,
            closeAfterSending = closeAfterSending
        )
    }
}
