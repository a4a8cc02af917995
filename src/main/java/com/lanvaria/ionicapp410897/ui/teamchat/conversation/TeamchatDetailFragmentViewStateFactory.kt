package com.lanvaria.ionicapp410897.ui.teamchat.conversation

import android.net.Uri
import com.lanvaria.ionicapp410897.domain.UserItem
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState
import javax.inject.Inject

class TeamchatDetailFragmentViewStateFactory @Inject constructor() {

    fun createLoadingViewState(): TeamchatConversationFragmentViewState =
        TeamchatConversationFragmentViewState()

    /**
     * A socket event clears the cursor and end-of-data flag, so paging starts again from the
     * newest page rather than continuing an older cursor.
     */
    fun updateStateWithSocketEvent(
        previousState: TeamchatConversationFragmentViewState
    ): TeamchatConversationFragmentViewState = previousState.copy(
        isLoading = false,
        hasError = false,
        pagingState = previousState.pagingState.copy(
            nextCursor = null,
            isLoadingNewPages = false,
            isEndOfDataReached = false
        )
    )

    fun updateStateWithConversation(
        previousState: TeamchatConversationFragmentViewState,
        conversation: TeamchatConversationModel
    ) = previousState.copy(conversation = conversation)

    fun updateStateWithError(previousState: TeamchatConversationFragmentViewState) =
        previousState.copy(hasError = true)

    /**
     * When appending, distinctBy keeps the first item for each uid, so a message already in the
     * list wins over an incoming copy with the same uid. Order stays existing messages first, then
     * new ones.
     */
    fun updateStateWithMessages(
        previousState: TeamchatConversationFragmentViewState,
        messages: List<TeamchatMessageModel>,
        appendNewMessages: Boolean = true
    ): TeamchatConversationFragmentViewState = previousState.copy(
        isLoading = false,
        hasError = false,
        messagesState = previousState.messagesState.copy(
            messages = if (appendNewMessages) {
                (previousState.messagesState.messages + messages).distinctBy { it.uid }
            } else {
                messages
            }
        )
    )

    fun updateStateWithLoadingMessages(
        previousState: TeamchatConversationFragmentViewState,
        isLoading: Boolean
    ) = previousState.copy(
        pagingState = previousState.pagingState.copy(
            isLoadingNewPages = isLoading
        )
    )

    /**
     * This has the same effect as updateStateWithLoadingMessages; both only set isLoadingNewPages.
     */
    fun updateStateWithIsPaging(previousState: TeamchatConversationFragmentViewState, isPaging: Boolean) =
        previousState.copy(
            pagingState = previousState.pagingState.copy(
                isLoadingNewPages = isPaging
            )
        )

    fun updateStateWithEndOfPaginationReached(previousState: TeamchatConversationFragmentViewState) =
        previousState.copy(
            pagingState = previousState.pagingState.copy(
                isLoadingNewPages = false,
                isEndOfDataReached = true
            )
        )

    fun updateStateWithCurrentUser(
        previousState: TeamchatConversationFragmentViewState,
        currentUser: CurrentUserEntity
    ) = previousState.copy(currentUser = currentUser)

    fun updateViewStateWithUsers(
        previousState: TeamchatConversationFragmentViewState,
        users: List<UserItem>
    ) = previousState.copy(
        users = users,
        isLoadingUsers = false
    )

    fun updateViewStateWithUsersLoading(previousState: TeamchatConversationFragmentViewState) =
        previousState.copy(
            isLoadingUsers = true
        )

    fun updateStateWithSentMessage(
        previousState: TeamchatConversationFragmentViewState,
        message: TeamchatMessageModel
    ): TeamchatConversationFragmentViewState {
        // The list is newest-first, so the sent message goes to index 0. Its position flags are
        // computed before the insert, against the message that was newest until now.
        val messages = previousState.messagesState.messages.toMutableList()
            .apply { add(0, getUpdatedMessageWithRelativePosition(message, previousState)) }

        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                messages = messages
            )
        )
    }

    fun updateStateWithClearedMediaList(previousState: TeamchatConversationFragmentViewState) =
        previousState.copy(composerMediaToSend = listOf())

    fun updateStateWithReactionTarget(
        previousState: TeamchatConversationFragmentViewState,
        targetUid: String
    ) =
        previousState.copy(
            reactionDraft = ReactionDraft(
                targetMessageUid = targetUid,
            )
        )

    fun updateStateWithClearedReactionTarget(previousState: TeamchatConversationFragmentViewState) =
        previousState.copy(reactionDraft = null)


    fun updateStateWithAddedMedia(
        previousState: TeamchatConversationFragmentViewState,
        uri: Uri,
        fileType: String,
    ): TeamchatConversationFragmentViewState {
        val mediaToSave = previousState.composerMediaToSend.toMutableList()
            .apply {
                // Added media goes to the end with no duplicate check, so the same uri can appear
                // twice.
                add(
                    ComposerMediaState(
                        uri = uri,
                        fileType = fileType
                    )
                )
            }
        return previousState.copy(
            composerMediaToSend = mediaToSave
        )
    }

    fun updateStateWithDeletedMedia(
        previousState: TeamchatConversationFragmentViewState,
        image: ComposerMediaState
    ): TeamchatConversationFragmentViewState {
        val images = previousState.composerMediaToSend.toMutableList()
            .apply {
                // A media item with both uri and url set removes every entry matching either one.
                if (image.uri != null) removeIf { it.uri == image.uri }
                if (image.url != null) removeIf { it.url == image.url }
            }

        return previousState.copy(
            composerMediaToSend = images
        )
    }

    private fun getUpdatedMessageWithRelativePosition(
        message: TeamchatMessageModel,
        viewState: TeamchatConversationFragmentViewState
    ): TeamchatMessageModel {
        // Marks whether the new message shares its date, and then its sender, with the newest
        // message already in the list, so dates can be shown between items.
        val lastMessage = viewState.messagesState.messages.firstOrNull()
        // With an empty list, lastMessage is null and the left side is null. This is then true
        // only when the new message also has no published date.
        val isSameDatePreviousMessage =
            lastMessage?.publishedDateTime?.toLocalDate() == message.publishedDateTime?.toLocalDate()
        // The sender check is only made when the dates match, so a message on a new day never
        // counts as a same-sender run.
        val isSameSenderPreviousMessage =
            if (isSameDatePreviousMessage) lastMessage?.sender?.uid == viewState.currentUser.uid else false

        return message
            .updateSameDateBefore(isSameDatePreviousMessage)
            .updateSameSenderBefore(isSameSenderPreviousMessage)
    }

    fun updateStateWithNextCursor(
        previousState: TeamchatConversationFragmentViewState,
        nextCursor: String?
    ): TeamchatConversationFragmentViewState {
        return previousState.copy(
            pagingState = previousState.pagingState.copy(
                nextCursor = nextCursor
            )
        )
    }

    fun updateStateWithConversationUid(
        previousState: TeamchatConversationFragmentViewState,
        conversationUid: String?
    ): TeamchatConversationFragmentViewState {
        return previousState.copy(
            conversationUid = conversationUid
        )
    }
}
