/*
 * Sends a composer message and, when the view state is flagged as a video chat message, also posts
 * a video chat invitation. The invitation is first shown as an outbound rich object keyed by a
 * random temporary id. It is then either updated with the id and uid that composerAppsRepo
 * returns, or removed when there is no location uid or any exception is thrown. Messages are
 * refreshed afterwards. Without the flag, only the text is sent.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.ui.text.input.TextFieldValue
import java.util.UUID
import kotlinx.coroutines.flow.update

suspend fun ConversationDetailViewModel.confirmSendVideoChatMessage(
    composerMessage: TextFieldValue,
    subject: String?
) {
    if (viewState.value.isVideoChatMessage) {
        // The flag is cleared first, so the next send takes the plain-text branch unless it is set
        // again.
        setIsVideoChatMessage(false)
        // One random value serves as both id and uid, so stateFactory can later find the
        // placeholder by tempId.
        val orderId = UUID.randomUUID().toString()
        val user = currentUserRepo.getUser()
        val orr = MessageUiModel.RichObject(
            id = orderId,
            uid = orderId,
            messageSourceType = MessageSourceType.OUTBOUND,
            sameTypeAfter = false,
            sameTypeBefore = false,
            senderName = user?.displayName,
            senderAvatarUrl = user?.avatarUrl,
            publishDateString = null,
            header = "Video Call",
            subheader = null,
            text = "https://video.example/video-chats/",
            iconUrl = "https://assets.example/icons/video-w-gray-bg.png",
            actions = emptyList(),
            isReview = false,
            sendingStatus = OutboundMessageStatus.SENT
        )

        // The text goes out before the invitation, with closeAfterSending forced to false, whereas
        // the else branch passes the view model's own setting.
        trySendTextMessage(
            composerMessage.text,
            viewState.value.conversation.name ?: "",
            subject,
            closeAfterSending = false
        )

        viewState.update { currentState ->
            stateFactory.updateStateWithSendingMessage(currentState, orr)
        }

        try {
            // With no location uid, no invitation can be requested, so the placeholder added above
            // is dropped.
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

                // Swaps the temporary orderId for the server's id and uid and marks the invitation
                // as sent.
                viewState.update { currentState ->
                    stateFactory.updateSendingVideoChatInvitationAsSent(
                        previousState = currentState,
                        tempId = orderId,
                        updatedId = data.id,
                        updatedUid = data.uId
                    )
                }
            }
        } catch (e: Exception) {
            viewState.update { currentState ->
                stateFactory.removeSendingVideoChatInvitation(currentState, orderId)
            }
        }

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
