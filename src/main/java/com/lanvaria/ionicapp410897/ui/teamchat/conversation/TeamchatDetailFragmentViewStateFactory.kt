/*
 * Builds the chat conversation screen's view state as pure transitions: each method takes the
 * current TeamchatConversationFragmentViewState and returns a modified copy, leaving the input
 * untouched. The caller owns the state, passes the latest value into every call and keeps the
 * result, so two calls made from the same old state would each lose the other's change. The
 * message list is kept newest first: sent messages go in at index 0, while fetched pages are
 * appended after the existing items.
 */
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
     * Clears loading and error flags and resets paging: the cursor goes to null and end-of-data to
     * false, so paging starts over from the first page after a socket event.
     */
    fun updateStateWithSocketEvent(
        currentState: TeamchatConversationFragmentViewState
    ): TeamchatConversationFragmentViewState = currentState.copy(
        isLoading = false,
        hasError = false,
        pagingState = currentState.pagingState.copy(
            nextCursor = null,
            isLoadingNewPages = false,
            isEndOfDataReached = false
        )
    )

    fun updateStateWithConversation(
        currentState: TeamchatConversationFragmentViewState,
        conversation: TeamchatConversationModel
    ) = currentState.copy(conversation = conversation)

    fun updateStateWithError(currentState: TeamchatConversationFragmentViewState) =
        currentState.copy(hasError = true)

    /**
     * When appending, the new page goes after the existing items, and distinctBy keeps the first
     * copy of each uid, so an existing message wins over a refetched duplicate. For example,
     * existing [a, b] plus fetched [b, c] gives [a, b, c], keeping the old b.
     */
    fun updateStateWithMessages(
        currentState: TeamchatConversationFragmentViewState,
        messages: List<TeamchatMessageModel>,
        appendNewMessages: Boolean = true
    ): TeamchatConversationFragmentViewState = currentState.copy(
        isLoading = false,
        hasError = false,
        messagesState = currentState.messagesState.copy(
            messages = if (appendNewMessages) {
                (currentState.messagesState.messages + messages).distinctBy { it.uid }
            } else {
                // Without appending, the fetched list replaces the current messages outright,
                // including with an empty list.
                messages
            }
        )
    )

    fun updateStateWithLoadingMessages(
        currentState: TeamchatConversationFragmentViewState,
        isLoading: Boolean
    ) = currentState.copy(
        pagingState = currentState.pagingState.copy(
            isLoadingNewPages = isLoading
        )
    )

    /**
     * Sets the same isLoadingNewPages flag as updateStateWithLoadingMessages, leaving the cursor
     * and end-of-data flag unchanged.
     */
    fun updateStateWithIsPaging(currentState: TeamchatConversationFragmentViewState, isPaging: Boolean) =
        currentState.copy(
            pagingState = currentState.pagingState.copy(
                isLoadingNewPages = isPaging
            )
        )

    /**
     * Also clears the page-loading flag, so a finished last page does not leave the loading
     * indicator on.
     */
    fun updateStateWithEndOfPaginationReached(currentState: TeamchatConversationFragmentViewState) =
        currentState.copy(
            pagingState = currentState.pagingState.copy(
                isLoadingNewPages = false,
                isEndOfDataReached = true
            )
        )

    fun updateStateWithCurrentUser(
        currentState: TeamchatConversationFragmentViewState,
        currentUser: CurrentUserEntity
    ) = currentState.copy(currentUser = currentUser)

    fun updateViewStateWithUsers(
        currentState: TeamchatConversationFragmentViewState,
        users: List<UserItem>
    ) = currentState.copy(
        users = users,
        isLoadingUsers = false
    )

    fun updateViewStateWithUsersLoading(currentState: TeamchatConversationFragmentViewState) =
        currentState.copy(
            isLoadingUsers = true
        )

    fun updateStateWithSentMessage(
        currentState: TeamchatConversationFragmentViewState,
        message: TeamchatMessageModel
    ): TeamchatConversationFragmentViewState {
        // The new message is marked against the current newest item before the insert, because
        // after the insert it would be compared with itself.
        val messages = currentState.messagesState.messages.toMutableList()
            .apply { add(0, getUpdatedMessageWithRelativePosition(message, currentState)) }

        return currentState.copy(
            messagesState = currentState.messagesState.copy(
                messages = messages
            )
        )
    }

    fun updateStateWithClearedMediaList(currentState: TeamchatConversationFragmentViewState) =
        currentState.copy(composerMediaToSend = listOf())

    fun updateStateWithReactionTarget(
        currentState: TeamchatConversationFragmentViewState,
        reactionTargetUid: String
    ) =
        currentState.copy(
            currentReactionDraft = ReactionDraft(
                targetUid = reactionTargetUid,
            )
        )

    fun updateStateWithClearedReactionTarget(currentState: TeamchatConversationFragmentViewState) =
        currentState.copy(currentReactionDraft = null)


    fun updateStateWithAddedMedia(
        currentState: TeamchatConversationFragmentViewState,
        uri: Uri,
        fileType: String,
    ): TeamchatConversationFragmentViewState {
        // No duplicate check is made, so adding the same uri twice yields two entries, and a later
        // delete by that uri removes both.
        val mediaToSave = currentState.composerMediaToSend.toMutableList()
            .apply {
                add(
                    ComposerMediaState(
                        uri = uri,
                        fileType = fileType
                    )
                )
            }
        return currentState.copy(
            composerMediaToSend = mediaToSave
        )
    }

    fun updateStateWithDeletedMedia(
        currentState: TeamchatConversationFragmentViewState,
        media: ComposerMediaState
    ): TeamchatConversationFragmentViewState {
        val images = currentState.composerMediaToSend.toMutableList()
            .apply {
                // Matching is by uri and then by url; when both are set, entries matching either
                // are removed, and when neither is set, nothing is removed.
                if (media.uri != null) removeIf { it.uri == media.uri }
                if (media.url != null) removeIf { it.url == media.url }
            }

        return currentState.copy(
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
        // With an empty list, lastMessage is null, so this is true only when the new message also
        // has no publishedDateTime. Otherwise it is false.
        val isSameDatePreviousMessage =
            lastMessage?.publishedDateTime?.toLocalDate() == message.publishedDateTime?.toLocalDate()
        // Checked only on the same date, and it compares the newest existing message's sender with
        // the current user, not with the new message's sender.
        val isSameSenderPreviousMessage =
            if (isSameDatePreviousMessage) lastMessage?.sender?.uid == viewState.currentUser.uid else false

        return message
            .updateSameDateBefore(isSameDatePreviousMessage)
            .updateSameSenderBefore(isSameSenderPreviousMessage)
    }

    /**
     * Only the cursor is stored. A null cursor is kept as given, and the end-of-data flag is left
     * to updateStateWithEndOfPaginationReached.
     */
    fun updateStateWithNextCursor(
        currentState: TeamchatConversationFragmentViewState,
        nextCursor: String?
    ): TeamchatConversationFragmentViewState {
        return currentState.copy(
            pagingState = currentState.pagingState.copy(
                nextCursor = nextCursor
            )
        )
    }

    /**
     * The uid is nullable and stored as given, separately from the conversation model set by
     * updateStateWithConversation.
     */
    fun updateStateWithConversationUid(
        currentState: TeamchatConversationFragmentViewState,
        conversationUid: String?
    ): TeamchatConversationFragmentViewState {
        return currentState.copy(
            conversationUid = conversationUid
        )
    }
}
