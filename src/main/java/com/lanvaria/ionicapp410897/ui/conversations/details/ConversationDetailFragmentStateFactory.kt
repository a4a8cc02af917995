/*
 * Builds every next view state of the conversation detail screen from the previous one. Each
 * method takes a ConversationDetailFragmentViewState, changes a few fields or one nested sub-state
 * (messages, blocking, navigation, templates, scheduled messages, AI assistant, composer media)
 * through data-class copy, and returns a new value without touching the input. An outgoing message
 * is put at the front of sendingMessages, has its status and ids updated in place, and is then
 * either kept there as SENT (text, video-chat invitation), moved to the front of messages (media)
 * or removed. Paged loads drop any fetched message whose id or uid is still held in
 * sendingMessages. The voicemail methods share openVoicemail and openVoicemailIndex, so
 * updateStateWithOpenVoicemail has to run before the initialize, progress and pause updates can
 * reach the new message.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.net.Uri
import com.lanvaria.ionicapp410897.common.di.Default
import com.lanvaria.ionicapp410897.data.AiFeatureFlagsModel
import com.lanvaria.ionicapp410897.data.TemplatesWithDefaultReviewData
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.UserDto
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.entities.CurrentUserEntity
import com.lanvaria.ionicapp410897.entities.UserPermissionsEntity
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.isSocialMedia
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplateUiModel
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageModel
import com.lanvaria.ionicapp410897.utils.isDaysOld
import com.lanvaria.ionicapp410897.utils.parseDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Keeps no screen state of its own; the only field is the dispatcher used by the one suspending
 * method. A caller has to pass the latest returned state into the next call, because an update
 * built from an older state silently drops every change made since.
 */
class ConversationDetailFragmentStateFactory @Inject constructor(
    @Default private val defaultDispatcher: CoroutineDispatcher
) {

    fun updateStateWithUser(
        previousState: ConversationDetailFragmentViewState,
        user: CurrentUserEntity
    ): ConversationDetailFragmentViewState =
        previousState.copy(user = user)

    fun updateModelWithPhonesLocations(
        previousState: ConversationDetailFragmentViewState,
        phonesLocations: List<LocationModel>
    ): ConversationDetailFragmentViewState =
        previousState.copy(phonesLocations = phonesLocations)

    /**
     * Only showBlockedContent changes; blockedUserState, showBlockDialog and the other
     * blockedState flags carry over unchanged.
     */
    fun updateStateToShowBlockedContent(
        previousState: ConversationDetailFragmentViewState,
        showBlockedContent: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            blockedState = previousState.blockedState.copy(showBlockedContent = showBlockedContent)
        )

    fun updateStateWithShowSubjectDialog(
        previousState: ConversationDetailFragmentViewState,
        showDialog: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(showSendWithoutSubjectDialog = showDialog)

    /**
     * The unsubscribed argument only controls whether the dialog is shown. The user's actual
     * unsubscribe status is held separately in unsubscribedUserState.
     */
    fun updateModelWithShowUnsubscribeDialog(
        previousModel: ConversationDetailFragmentViewState,
        unsubscribed: Boolean
    ): ConversationDetailFragmentViewState =
        previousModel.copy(showUnsubscribeDialog = unsubscribed)

    fun updateStateWithPermissions(
        previousModel: ConversationDetailFragmentViewState,
        permissions: UserPermissionsEntity,
    ): ConversationDetailFragmentViewState =
        previousModel.copy(permissions = permissions)

    fun updateStateWithUnsubscribedUserState(
        previousState: ConversationDetailFragmentViewState,
        unsubscribedUserState: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(unsubscribedUserState = unsubscribedUserState)

    /**
     * Writes only the nested blocked flag, so the dialog and content flags set by the other
     * blockedState methods survive.
     */
    fun updateStateWithBlockedUserState(
        previousState: ConversationDetailFragmentViewState,
        blockedUserState: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(blockedState = previousState.blockedState.copy(blockedUserState = blockedUserState))

    fun setShowNoPhoneSeatError(
        previousState: ConversationDetailFragmentViewState,
        show: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(showNoPhoneSeatError = show)

    /**
     * The blocked argument is stored as showBlockDialog and does not touch blockedUserState.
     */
    fun updateModelWithShowBlockDialog(
        previousModel: ConversationDetailFragmentViewState,
        blocked: Boolean
    ): ConversationDetailFragmentViewState =
        previousModel.copy(
            blockedState = previousModel.blockedState.copy(showBlockDialog = blocked)
        )

    /**
     * Loading a conversation always clears isNewContact.
     */
    fun updateStateWithConversationAndBlockUnsubscribe(
        previousState: ConversationDetailFragmentViewState,
        conversation: ConversationUiModel,
        blockedUserState: Boolean,
        unsubscribedUserState: Boolean
    ): ConversationDetailFragmentViewState {
        // Social media conversations whose last message is more than 7 days old
        val canUnblock = if (conversation.channelType.isSocialMedia()) {
            // parseDate is called on a value that may be null, and a null parse result fails the
            // == true check, so a missing last message or an unparseable date gives false; only a
            // non-null true from isDaysOld(7) enables the flag.
            conversation.lastMessage?.publishDate.parseDate()?.isDaysOld(7) == true
        } else {
            // Every channel that is not social media gets false, whatever the age of its last
            // message.
            false
        }
        // Replaces the whole conversation and sets the blocked and unsubscribed flags in one step.
        // showBlockedContent, showBlockDialog and the other blockedState fields keep their
        // previous values.
        return previousState.copy(
            conversation = conversation,
            unsubscribedUserState = unsubscribedUserState,
            blockedState = previousState.blockedState.copy(
                blockedUserState = blockedUserState,
                showSocialMediaBlock = canUnblock
            ),
            navigationState = previousState.navigationState.copy(
                isNewContact = false
            )
        )
    }

    /**
     * Moves the work to the injected default dispatcher, because concatenation, distinct() and
     * filtering all run over the whole message list; the caller suspends until the new state is
     * ready. Example: held [B, A], a Newer page [C, B] gives [C, B, B, A], then [C, B, A] after
     * distinct(); if sendingMessages holds an entry with C's uid, the result is [B, A].
     * sendingMessages itself is not changed, and isLoading is left untouched.
     */
    suspend fun updateStateWithPagedMessages(
        previousState: ConversationDetailFragmentViewState,
        messages: List<MessageUiModel>,
        isRefreshing: Boolean,
        direction: ConversationDetailViewModel.PaginationDirection
    ): ConversationDetailFragmentViewState =
        withContext(defaultDispatcher) {
            // A newer page goes in front of the messages already held and an older page after
            // them; distinct() keeps the first of any equal pair.
            // Entries that are not equal under equals() both stay. Every message whose id or uid
            // matches a pending entry in sendingMessages is then dropped, so it is not shown in
            // both lists. isRefreshing is always cleared here.
            previousState.copy(
                messagesState = previousState.messagesState.copy(
                    isRefreshing = false,
                    messages = (if (direction == ConversationDetailViewModel.PaginationDirection.Older) previousState.messagesState.messages + messages
                    else messages + previousState.messagesState.messages).distinct()
                        .filter { msg ->
                            !previousState.messagesState.sendingMessages
                                .any { it.id == msg.id || it.uid == msg.uid }
                        },
                    paginationState = if (direction == ConversationDetailViewModel.PaginationDirection.Older) {
                        // Only the loading flag for the direction that was fetched is cleared.
                        // Older clears the older-items flag, and Newer clears the newer-items flag.
                        previousState.messagesState.paginationState.copy(isLoadingNextOlderItemsPage = false)
                    } else {
                        // A Newer result never changes isLoadingNextOlderItemsPage, so a
                        // concurrent older-page load keeps its own flag.
                        previousState.messagesState.paginationState.copy(
                            isLoadingNextNewerItemsPage = false
                        )
                    }
                )
            )
        }

    /**
     * Held messages, cursors and pagination flags are kept, so the list stays as it was behind the
     * error. Within this class isError is only ever set to true.
     */
    fun updateStateWithError(
        previousState: ConversationDetailFragmentViewState
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            messagesState = previousState.messagesState.copy(
                isLoading = false,
                isError = true,
                isRefreshing = false
            ),
        )

    /**
     * Clearing both cursors makes the next fetch start without a position. Messages already held
     * are kept, so a paged result applied afterwards through updateStateWithPagedMessages is
     * merged into them rather than replacing them.
     */
    fun updateStateWithRefreshing(previousState: ConversationDetailFragmentViewState): ConversationDetailFragmentViewState =
        previousState.copy(
            messagesState = previousState.messagesState.copy(
                isRefreshing = true,
                paginationState = previousState.messagesState.paginationState.copy(
                    newerItemsCursor = null,
                    olderItemsCursor = null
                )
            )
        )

    /**
     * All three flags are written as given. Unlike updateStateWithConversationAndBlockUnsubscribe,
     * which always clears isNewContact, this method can set it to true.
     */
    fun updateStateWithLoading(
        previousState: ConversationDetailFragmentViewState,
        isLoading: Boolean,
        isNewContact: Boolean,
        isRefreshing: Boolean
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                isLoading = isLoading,
                isRefreshing = isRefreshing
            ),
            navigationState = previousState.navigationState.copy(isNewContact = isNewContact)
        )
    }

    /**
     * Marks both loading and refreshing and records which conversation and contact are being
     * paged; existing cursors and messages are left as they are.
     */
    fun updateStateWithLoadingMessages(
        previousState: ConversationDetailFragmentViewState,
        conversationIdOrUid: String,
        contactName: String
    ): ConversationDetailFragmentViewState = previousState.copy(
        messagesState = previousState.messagesState.copy(
            isLoading = true,
            isRefreshing = true,
            paginationState = previousState.messagesState.paginationState.copy(
                contactName = contactName,
                conversationIdOrUid = conversationIdOrUid
            )
        )
    )

    fun updateStateWithConversation(
        previousState: ConversationDetailFragmentViewState,
        conversation: ConversationUiModel
    ): ConversationDetailFragmentViewState =
        previousState.copy(conversation = conversation)

    /**
     * This media flag is separate from endOfOlderItemsReached, which
     * updateStateWithOlderItemsPagination sets.
     */
    fun updateStateWithEndOfMediaPagination(
        previousState: ConversationDetailFragmentViewState,
        endOfPaginationReached: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            messagesState = previousState.messagesState.copy(
                endOfMediaPaginationReached = endOfPaginationReached
            )
        )

    /**
     * Replaces the list as given, with no distinct() pass and no filtering against
     * sendingMessages, unlike the paged merge.
     */
    fun updateStateWithMessages(
        previousState: ConversationDetailFragmentViewState,
        messages: List<MessageUiModel>
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            messagesState = previousState.messagesState.copy(messages = messages),
        )

    fun updateStateWithIsVideoChatWithoutSubject(
        previousState: ConversationDetailFragmentViewState,
        isWithoutSubject: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            isVideoChatWithoutSubject = isWithoutSubject
        )

    fun updateStateWithIsVideoChatMessage(
        previousState: ConversationDetailFragmentViewState,
        isVideoChatMessage: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            isVideoChatMessage = isVideoChatMessage
        )

    /**
     * The argument is stored under isVideoChatEnabledForLocation.
     */
    fun updateStateWithIsVideoChatEnabled(
        previousState: ConversationDetailFragmentViewState,
        isVideoChatEnabled: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            isVideoChatEnabledForLocation = isVideoChatEnabled
        )

    fun updateStateWithProfanityWarning(
        previousState: ConversationDetailFragmentViewState,
        containsProfanity: Boolean
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            containsProfanity = containsProfanity
        )
    }

    /**
     * Targets the first message whose id equals messageId and stores whatever its updateOnClick
     * returns at that message's position.
     */
    fun updateStateWithTimestampVisibility(
        previousState: ConversationDetailFragmentViewState,
        messageId: String
    ): ConversationDetailFragmentViewState {
        val mutableEntities = previousState.messagesState.messages.toMutableList()
        val messageFound = mutableEntities.firstOrNull { it.id == messageId }
        // This index is used only when a message was found, so the -1 that indexOf returns for
        // null is never written to.
        val index = mutableEntities.indexOf(messageFound)
        val updatedEntity = messageFound?.updateOnClick()
        return updatedEntity?.let {
            // When no message has the given id, the elvis branch returns the previous state itself
            // rather than a copy.
            mutableEntities[index] = it
            previousState.copy(
                messagesState = previousState.messagesState.copy(messages = mutableEntities)
            )
        } ?: return previousState
    }

    /**
     * Searches only sendingMessages and removes every entry with that id. A message that has
     * already been moved into messages is not affected.
     */
    fun updateStateWithDeletedMessage(
        previousState: ConversationDetailFragmentViewState,
        messageId: String
    ): ConversationDetailFragmentViewState {
        val mutableList = previousState.messagesState.sendingMessages.toMutableList()
        mutableList.removeIf { message -> message.id == messageId }
        return previousState.copy(
            messagesState = previousState.messagesState.copy(sendingMessages = mutableList)
        )
    }

    /**
     * Outgoing lists are newest first. addAll at index 0 keeps the batch's own order in front:
     * sending [X] plus [M1, M2] gives [M1, M2, X].
     */
    fun updateStateWithSendingMediaMessages(
        previousState: ConversationDetailFragmentViewState,
        messages: List<MessageUiModel.Media>
    ): ConversationDetailFragmentViewState {
        val newList = previousState.messagesState.sendingMessages.toMutableList()

        newList.addAll(0, messages)
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                sendingMessages = newList,
                scrollToBottom = true,
            )
        )
    }

    /**
     * Adds one outgoing message at the front of sendingMessages and can also adjust the newest
     * held message in the same update.
     */
    fun updateStateWithSendingMessage(
        previousState: ConversationDetailFragmentViewState,
        message: MessageUiModel
    ): ConversationDetailFragmentViewState {
        val currentList =
            previousState.messagesState.messages.toMutableList()
        var updatedMessages: MutableList<MessageUiModel>? = null

        // Applies only when the new message is Text flagged sameTypeBefore; any other message
        // leaves messages untouched.
        if (message is MessageUiModel.Text && message.sameTypeBefore) {
            val first = currentList.firstOrNull()
            if (first is MessageUiModel.Text) {
                // Index 0 is the newest held message. Writing to it changes the mutable copy made
                // above, not the previous state's list. If the list is empty or its first item is
                // not Text, updatedMessages stays null and the old list is reused.
                updatedMessages = currentList.also {
                    it[0] = first.copy(sameTypeBefore = true)
                }
            }
        }

        val newList = previousState.messagesState.sendingMessages.toMutableList()
        // The new message goes at index 0. Both the highlighted message and the scroll flag are
        // reset, so the view scrolls to the message being sent.
        newList.add(0, message)
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                sendingMessages = newList,
                messages = updatedMessages ?: previousState.messagesState.messages,
                highlightedMessageUid = null,
                scrollToBottom = true,
            )
        )
    }

    /**
     * Looks up by id only, whereas the *AsSent methods also accept a uid match. An unknown id
     * returns the previous state unchanged; otherwise the message's own updateSendingMessageStatus
     * builds the replacement.
     */
    fun updateSendingMessageWithStatus(
        previousState: ConversationDetailFragmentViewState,
        id: String,
        status: OutboundMessageStatus
    ): ConversationDetailFragmentViewState {
        val newList = previousState.messagesState.sendingMessages.toMutableList()
        val uiMessage = newList.firstOrNull { it.id == id } ?: return previousState
        val index = newList.indexOf(uiMessage)
        newList[index] =
            uiMessage.updateSendingMessageStatus(
                status
            )
        return previousState.copy(
            messagesState = previousState.messagesState.copy(sendingMessages = newList)
        )
    }

    /**
     * Completes a media send found by tempId in sendingMessages. The first id match must be Media,
     * otherwise nothing changes.
     */
    fun updateSendingMediaMessageAsSent(
        previousState: ConversationDetailFragmentViewState,
        tempId: String,
        updatedId: String?,
        mediaUrl: String?,
        shortLinkMessage: MessageUiModel.Text?
    ): ConversationDetailFragmentViewState {
        val sendingMediaMessages =
            previousState.messagesState.sendingMessages.toMutableList()
        val messages = previousState.messagesState.messages.toMutableList()
        val uiMessage =
            sendingMediaMessages.firstOrNull { it.id == tempId } as? MessageUiModel.Media
                ?: return previousState

        // A short-link text, when given, replaces the media entry completely, and mediaUrl is then
        // ignored. id and uid both become updatedId, or tempId when it is null: tempId "t1" with
        // updatedId null gives id = uid = "t1".
        val sentMessage = shortLinkMessage?.copy(
            id = updatedId ?: tempId,
            uid = updatedId ?: tempId,
            sendingStatus = OutboundMessageStatus.SENT
        ) ?: uiMessage.copy(
            id = updatedId ?: tempId,
            uid = updatedId ?: tempId,
            sendingStatus = OutboundMessageStatus.SENT,
            mediaUrl = mediaUrl
        )

        // Unlike sent text, sent media leaves sendingMessages and is inserted at index 0 of
        // messages, the newest position.
        sendingMediaMessages.remove(uiMessage)
        messages.add(0, sentMessage)
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                sendingMessages = sendingMediaMessages,
                messages = messages
            )
        )
    }

    /**
     * Only the first entry whose id or uid equals tempId is considered, and it must be Text. It
     * stays in sendingMessages marked SENT. That keeps its new ids there, so
     * updateStateWithPagedMessages filters out the same message when it arrives in a page.
     */
    fun updateSendingMessageAsSent(
        previousState: ConversationDetailFragmentViewState,
        tempId: String,
        updatedId: String?,
        updatedUid: String?
    ): ConversationDetailFragmentViewState {
        val newSendingList = previousState.messagesState.sendingMessages.toMutableList()
        val uiMessage = newSendingList.firstOrNull {
            it.id == tempId || it.uid == tempId
        } as? MessageUiModel.Text ?: return previousState
        val index = newSendingList.indexOf(uiMessage)
        // id and uid fall back independently: updatedId "a" with updatedUid null gives id "a" and
        // uid equal to tempId.
        newSendingList[index] = uiMessage.copy(
            id = updatedId ?: tempId,
            uid = updatedUid ?: tempId,
            sendingStatus = OutboundMessageStatus.SENT
        )

        // Also records in the navigation state that a message was sent, which the video-chat
        // variant below does not do.
        return previousState.copy(
            messagesState = previousState.messagesState.copy(sendingMessages = newSendingList),
            navigationState = previousState.navigationState.copy(hasSentMessage = true)
        )
    }

    /**
     * Same lookup and id fallback as the text case, but the match must be a RichObject, and
     * hasSentMessage is left unchanged.
     */
    fun updateSendingVideoChatInvitationAsSent(
        previousState: ConversationDetailFragmentViewState,
        tempId: String,
        updatedId: String?,
        updatedUid: String?
    ): ConversationDetailFragmentViewState {
        val newSendingList = previousState.messagesState.sendingMessages.toMutableList()
        val uiMessage = newSendingList.firstOrNull {
            it.id == tempId || it.uid == tempId
        } as? MessageUiModel.RichObject ?: return previousState
        val index = newSendingList.indexOf(uiMessage)
        newSendingList[index] = uiMessage.copy(
            id = updatedId ?: tempId,
            uid = updatedUid ?: tempId,
            sendingStatus = OutboundMessageStatus.SENT
        )

        return previousState.copy(
            messagesState = previousState.messagesState.copy(sendingMessages = newSendingList),
        )
    }

    /**
     * Only the first entry matching tempId by id or uid is examined. If that entry is not a
     * RichObject, nothing is removed, even if a later entry matches.
     */
    fun removeSendingVideoChatInvitation(
        previousState: ConversationDetailFragmentViewState,
        tempId: String
    ): ConversationDetailFragmentViewState {
        val newSendingList = previousState.messagesState.sendingMessages.toMutableList()
        val uiMessage =
            newSendingList.firstOrNull { it.id == tempId || it.uid == tempId } as? MessageUiModel.RichObject
                ?: return previousState
        newSendingList.remove(uiMessage)

        return previousState.copy(
            messagesState = previousState.messagesState.copy(sendingMessages = newSendingList)
        )
    }

    /**
     * Swaps in the compressed file for the first composer item with previousUri and marks it as no
     * longer compressing. With no match, indexOfFirst gives -1 and getOrNull(-1) gives null, so
     * the list is copied unchanged.
     */
    fun updateStateWithCompressedMedia(
        previousState: ConversationDetailFragmentViewState,
        previousUri: Uri,
        newUri: Uri
    ): ConversationDetailFragmentViewState {
        val composerListToSend = previousState.composerMediaToSend.toMutableList()
        val index = composerListToSend.indexOfFirst { it.uri == previousUri }
        val messageFound = composerListToSend.getOrNull(index)
        messageFound?.let {
            composerListToSend[index] = messageFound.copy(uri = newUri, isCompressing = false)
        }
        return previousState.copy(
            composerMediaToSend = composerListToSend
        )
    }

    /**
     * Removes every composer item with this uri, not just the first.
     */
    fun updateStateWithDeletedMedia(
        previousState: ConversationDetailFragmentViewState,
        uri: Uri
    ): ConversationDetailFragmentViewState {
        val composerMediaToSend = previousState.composerMediaToSend.toMutableList()
        composerMediaToSend.removeIf { it.uri == uri }

        return previousState.copy(
            composerMediaToSend = composerMediaToSend
        )
    }

    /**
     * Matches by uri and by url in two separate passes, so an item matching either one is removed.
     * A null field skips its pass, so media with both fields null removes nothing.
     */
    fun updateStateWithDeletedMedia(
        previousState: ConversationDetailFragmentViewState,
        media: ComposerMediaState
    ): ConversationDetailFragmentViewState {
        val composerMediaToSend = previousState.composerMediaToSend.toMutableList()
        media.uri?.let { uri ->
            composerMediaToSend.removeIf { it.uri == uri }
        }
        media.url?.let { url ->
            composerMediaToSend.removeIf { it.url == url }
        }
        return previousState.copy(
            composerMediaToSend = composerMediaToSend
        )
    }

    fun updateStateWithClearedMediaList(previousState: ConversationDetailFragmentViewState): ConversationDetailFragmentViewState =
        previousState.copy(composerMediaToSend = emptyList())

    /**
     * New media is appended at the end, so composer items keep the order in which they were added,
     * unlike the message lists, which are newest first.
     */
    fun updateStateWithAddedMedia(
        previousState: ConversationDetailFragmentViewState,
        mediaUri: Uri,
        fileType: String,
        isCompressing: Boolean?
    ): ConversationDetailFragmentViewState {
        val composerMediaToSend = previousState.composerMediaToSend.toMutableList()
        composerMediaToSend.add(
            ComposerMediaState(
                uri = mediaUri,
                fileType = fileType,
                isCompressing = isCompressing
            )
        )
        return previousState.copy(composerMediaToSend = composerMediaToSend)
    }

    /**
     * Creates a url-only entry and leaves every other ComposerMediaState field at its default.
     */
    fun updateStateWithAddedMedia(
        previousState: ConversationDetailFragmentViewState,
        mediaUrl: String
    ): ConversationDetailFragmentViewState {
        val composerMediaToSend = previousState.composerMediaToSend.toMutableList()
        composerMediaToSend.add(ComposerMediaState(url = mediaUrl))
        return previousState.copy(composerMediaToSend = composerMediaToSend)
    }

    /**
     * Given events are placed in front of the held messages, and the default empty list leaves
     * messages as they were. The composer-block flag is stored in blockedState as
     * shouldBlockForAttestation.
     */
    fun updateStateWithAttestation(
        previousState: ConversationDetailFragmentViewState,
        shouldShowDialog: Boolean,
        shouldBlockComposer: Boolean,
        events: List<MessageUiModel> = emptyList()
    ): ConversationDetailFragmentViewState {
        val updatedBlockedState =
            previousState.blockedState.copy(shouldBlockForAttestation = shouldBlockComposer)
        return previousState.copy(
            shouldShowNewMessageAttestation = shouldShowDialog,
            messagesState = previousState.messagesState.copy(
                messages = events + previousState.messagesState.messages
            ),
            blockedState = updatedBlockedState
        )
    }

    /**
     * Sets the older cursor and the end flag together; a null cursor is stored as null.
     */
    fun updateStateWithOlderItemsPagination(
        previousState: ConversationDetailFragmentViewState,
        cursor: String?,
        endReached: Boolean
    ): ConversationDetailFragmentViewState {
        val paginationState = previousState.messagesState.paginationState.copy(
            endOfOlderItemsReached = endReached,
            olderItemsCursor = cursor
        )
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                paginationState = paginationState
            )
        )
    }

    /**
     * The newer direction has no end flag here; only the cursor changes.
     */
    fun updateStateWithNewerItemsPagination(
        previousState: ConversationDetailFragmentViewState,
        cursor: String?
    ): ConversationDetailFragmentViewState {
        val paginationState = previousState.messagesState.paginationState.copy(
            newerItemsCursor = cursor
        )
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                paginationState = paginationState
            )
        )
    }

    /**
     * Builds the template lists for the templates sheet. Null templates, null entries and null
     * toModel results are dropped.
     */
    fun updateStateWithTemplates(
        previousState: ConversationDetailFragmentViewState,
        templates: TemplatesWithDefaultReviewData
    ): ConversationDetailFragmentViewState {
        // An empty result returns the previous state, which also leaves templatesUiState.isLoading
        // as it was.
        val templateModels =
            templates.templates?.mapNotNull { it?.toModel() }?.takeIf { it.isNotEmpty() } ?: return previousState
        // The default review-invite template counts as a favorite even when isFavorite is false.
        // Example: A (not favorite, default uid), B (favorite), C gives favorites [A, B] and other
        // [C]. The stable sort on !isFavorite puts true-favorites first, so the full list is [B,
        // A, C].
        val (favorites, nonFavorites) = templateModels.partition { it.isFavorite || it.uid == templates.defaultReviewInviteTemplateUids?.defaultTemplateUid }
        return previousState.copy(
            templatesUiState = previousState.templatesUiState.copy(
                allUnfilteredTemplates = templateModels.sortedBy { !it.isFavorite },
                otherTemplates = nonFavorites,
                favoriteTemplates = favorites,
                isLoading = false
            )
        )
    }

    /**
     * Paired with updateStateWithSearchedTemplates, which stores the results and clears this flag.
     */
    fun updateStateWithSearchingTemplates(
        previousState: ConversationDetailFragmentViewState
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            templatesUiState = previousState.templatesUiState.copy(isSearching = true)
        )

    fun updateStateWithSearchedTemplates(
        previousState: ConversationDetailFragmentViewState,
        searchResults: List<TemplateUiModel>
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            templatesUiState = previousState.templatesUiState.copy(
                searchedTemplates = searchResults,
                isSearching = false
            )
        )

    fun updateStateWithUpdatedScheduledMessage(
        previousState: ConversationDetailFragmentViewState,
        scheduledMessage: ScheduledMessageModel?,
        isFromScheduledMessaging: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(
                selectedScheduledMessage = scheduledMessage,
                isFromScheduledMessaging = isFromScheduledMessaging
            )
        )

    /**
     * Replaces the scheduled list and the composer media in a single step, so both change in the
     * same emitted state.
     */
    fun updateStateWithDeletedScheduledMessage(
        previousState: ConversationDetailFragmentViewState,
        scheduledMessages: List<ScheduledMessageModel>,
        isFromScheduledMessaging: Boolean,
        composerMediaToSend: List<ComposerMediaState>
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(
                scheduledMessagesList = scheduledMessages,
                isFromScheduledMessaging = isFromScheduledMessaging
            ),
            composerMediaToSend = composerMediaToSend
        )

    fun updateStateWithScheduledMessageInNewConversation(
        previousState: ConversationDetailFragmentViewState,
        isNewContact: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            navigationState = previousState.navigationState.copy(
                isNewContact = isNewContact
            )
        )

    /**
     * Receiving the list always ends the scheduled-message loading state.
     */
    fun updateStateWithScheduledMessages(
        previousState: ConversationDetailFragmentViewState,
        scheduledMessages: List<ScheduledMessageModel>
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(
                scheduledMessagesList = scheduledMessages,
                isLoadingScheduledMessage = false
            )
        )

    fun updateStateWithDisplayScheduledFTUX(
        previousState: ConversationDetailFragmentViewState,
        display: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(
                displayScheduledMessageFTUX = display
            )
        )

    /**
     * Removes every rich item whose url equals media.url. When media.url is null, null items and
     * items with a null url match. With no selected scheduled message, richItems is null and the
     * selection stays null.
     */
    fun updateStateWithScheduledMessageRichItemDeleted(
        previousState: ConversationDetailFragmentViewState,
        media: ComposerMediaState
    ): ConversationDetailFragmentViewState {
        val richItems = previousState.scheduledMessagesState.selectedScheduledMessage?.richItems?.toMutableList()
        richItems?.removeIf { it?.url == media.url }
        return previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(
                selectedScheduledMessage = previousState.scheduledMessagesState.selectedScheduledMessage?.copy(richItems = richItems)
            )
        )
    }

    fun updateStateWithLoadingScheduledMessages(
        previousState: ConversationDetailFragmentViewState,
        loading: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(
                isLoadingScheduledMessage = loading
            )
        )

    /**
     * Clears the whole composer media list and ends scheduled loading.
     */
    fun updateStateWithScheduledMediaMessage(previousState: ConversationDetailFragmentViewState): ConversationDetailFragmentViewState =
        previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(isLoadingScheduledMessage = false),
            composerMediaToSend = emptyList()
        )

    fun updateStateWithScheduledMessageBannerType(
        previousState: ConversationDetailFragmentViewState,
        bannerType: ScheduledMessageBannerType
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(
                bannerType = bannerType
            )
        )

    /**
     * isFromScheduledMessaging follows whether a message is given: null gives false. In contrast,
     * updateStateWithEditingScheduledMessage always sets true, even for null.
     */
    fun updateStateWithScheduledMessage(
        previousState: ConversationDetailFragmentViewState,
        scheduledMessage: ScheduledMessageModel?
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(
                selectedScheduledMessage = scheduledMessage,
                isFromScheduledMessaging = scheduledMessage != null
            )
        )

    fun updateStateWithIsFromScheduledMessage(
        previousState: ConversationDetailFragmentViewState,
        fromScheduledMessaging: Boolean
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(isFromScheduledMessaging = fromScheduledMessaging)
        )

    fun updateStateWithEditingScheduledMessage(
        previousState: ConversationDetailFragmentViewState,
        scheduledMessageModel: ScheduledMessageModel?
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            scheduledMessagesState = previousState.scheduledMessagesState.copy(
                selectedScheduledMessage = scheduledMessageModel,
                isFromScheduledMessaging = true
            )
        )


    /**
     * Always clears isError. The defaults show quick replies and stop loading. aiReply and
     * exception from an earlier attempt are not cleared here.
     */
    fun updateAssistantDialogShownAndLoading(
        previousState: ConversationDetailFragmentViewState,
        shouldShowAssistantDialog: Boolean,
        shouldShowQuickReplies: Boolean = true,
        isLoading: Boolean = false,
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            aiState = previousState.aiState.copy(
                assistantState = previousState.aiState.assistantState.copy(
                    shouldShowAssistantDialog = shouldShowAssistantDialog,
                    isLoading = isLoading,
                    isError = false
                ),
                shouldShowQuickReplies = shouldShowQuickReplies
            )
        )
    }

    /**
     * Stores the reply and stops loading; isError is left as it was.
     */
    fun updateAssistantDialogSuggestedReply(
        previousState: ConversationDetailFragmentViewState,
        aiReply: String
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            aiState = previousState.aiState.copy(
                assistantState = previousState.aiState.assistantState.copy(
                    isLoading = false,
                    aiReply = aiReply
                )
            )
        )
    }

    /**
     * Quick replies are shown only when the list is non-empty, so an empty result hides the
     * section.
     */
    fun updateAssistantQuickReplies(
        previousState: ConversationDetailFragmentViewState,
        replies: List<String>
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            aiState = previousState.aiState.copy(
                assistantState = previousState.aiState.assistantState.copy(
                    quickReplies = replies
                ),
                shouldShowQuickReplies = replies.isNotEmpty()
            )
        )
    }

    /**
     * Stops loading, discards the previous reply and sets the error together with the exception,
     * which may be null.
     */
    fun updateAssistantDialogWithErrorState(
        previousState: ConversationDetailFragmentViewState,
        exception: Exception? = null
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            aiState = previousState.aiState.copy(
                assistantState = previousState.aiState.assistantState.copy(
                    isLoading = false,
                    aiReply = "",
                    isError = true,
                    exception = exception
                )
            )
        )
    }

    /**
     * Replies-section visibility is copied from aiPermissions.anyEnabled.
     * updateStateWhenSendingMessage also writes this flag, and whichever runs last wins.
     */
    fun updateAiAssistantEnabled(
        previousState: ConversationDetailFragmentViewState,
        aiPermissions: AiFeatureFlagsModel
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            aiState = previousState.aiState.copy(
                permissions = aiPermissions,
                shouldShowRepliesSection = aiPermissions.anyEnabled
            )
        )
    }

    /**
     * Passing null clears the stored failed message.
     */
    fun updateStateWithFailedMessage(
        previousModel: ConversationDetailFragmentViewState,
        message: MessageUiModel.Text?
    ): ConversationDetailFragmentViewState {
        return previousModel.copy(
            messagesState = previousModel.messagesState.copy(
                failedMessage = message
            )
        )
    }

    fun updateStateWithTypingIndicator(
        previousState: ConversationDetailFragmentViewState,
        usersTyping: List<UserDto>
    ): ConversationDetailFragmentViewState = previousState.copy(usersTyping = usersTyping)

    /**
     * Within this class hasSentMessage is only ever set to true, here and in
     * updateSendingMessageAsSent.
     */
    fun updateStateWithHasSentMessage(previousState: ConversationDetailFragmentViewState): ConversationDetailFragmentViewState =
        previousState.copy(
            navigationState = previousState.navigationState.copy(
                hasSentMessage = true
            )
        )

    fun updateStateWithNewMessageFlow(previousState: ConversationDetailFragmentViewState): ConversationDetailFragmentViewState =
        previousState.copy(
            navigationState = previousState.navigationState.copy(
                isNewMessageFlow = true
            )
        )

    /**
     * Clears the highlighted message, as updateStateWithSendingMessage does, and sets the
     * return-after-send and AI replies flags in the same copy.
     */
    fun updateStateWhenSendingMessage(
        previousState: ConversationDetailFragmentViewState,
        returnBackAfterSending: Boolean,
        shouldShowAiRepliesSection: Boolean
    ): ConversationDetailFragmentViewState {
        val navigationState = previousState.navigationState.copy(
            returnBackAfterSending = returnBackAfterSending
        )
        val aiState = previousState.aiState.copy(shouldShowRepliesSection = shouldShowAiRepliesSection)
        return previousState.copy(
            messagesState = previousState.messagesState.copy(highlightedMessageUid = null),
            navigationState = navigationState,
            aiState = aiState
        )
    }

    fun updateStateWithClosed(
        previousState: ConversationDetailFragmentViewState,
        closed: Boolean
    ): ConversationDetailFragmentViewState {
        // Only closed changes on the current conversation.
        val updatedConversation = previousState.conversation.copy(closed = closed)
        return previousState.copy(
            conversation = updatedConversation
        )
    }

    fun updateStateWithReturnBackAfterSending(
        previousState: ConversationDetailFragmentViewState,
        returnBackAfterSending: Boolean
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            navigationState = previousState.navigationState.copy(
                returnBackAfterSending = returnBackAfterSending
            )
        )
    }

    fun updateStateWithFromReviews(
        previousState: ConversationDetailFragmentViewState,
        isFromReviews: Boolean
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            navigationState = previousState.navigationState.copy(
                isFromReviews = isFromReviews
            )
        )
    }

    /**
     * The flag set here is cleared again by updateStateWithPagedMessages when an Older page is
     * applied.
     */
    fun updateStateWithLoadingNextOlderItemsPage(
        previousState: ConversationDetailFragmentViewState,
        isLoading: Boolean
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                paginationState = previousState.messagesState.paginationState.copy(isLoadingNextOlderItemsPage = isLoading)
            )
        )
    }

    /**
     * The flag set here is cleared again by updateStateWithPagedMessages when a Newer page is
     * applied.
     */
    fun updateStateWithLoadingNextNewerItemsPage(
        previousState: ConversationDetailFragmentViewState,
        isLoading: Boolean
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                paginationState = previousState.messagesState.paginationState.copy(
                    isLoadingNextNewerItemsPage = isLoading
                )
            )
        )
    }

    /**
     * Has the same effect as updateStateWithNewerItemsPagination: only newerItemsCursor changes.
     */
    fun updateStateWithNewerItemsCursor(
        previousState: ConversationDetailFragmentViewState,
        newerItemsCursor: String?
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                paginationState = previousState.messagesState.paginationState.copy(newerItemsCursor = newerItemsCursor)
            )
        )
    }

    /**
     * Opens the voicemail at updatedIndex. That message must be a Call; an out-of-range index or
     * another message type returns the previous state.
     */
    fun updateStateWithOpenVoicemail(
        previousState: ConversationDetailFragmentViewState,
        updatedIndex: Int
    ): ConversationDetailFragmentViewState {
        val messages = previousState.messagesState.messages.toMutableList()
        val voicemailIndex = messages.getOrNull(updatedIndex) as? MessageUiModel.Call
            ?: return previousState

        // A call without player state starts from the default MessageMediaPlayerState and is
        // marked Loading.
        val mediaPlayerState = voicemailIndex.mediaPlayerState ?: MessageMediaPlayerState()

        val updatedVoicemailIndex = voicemailIndex.copy(
            mediaPlayerState = mediaPlayerState.copy(
                status = MediaPlayerStatus.Loading
            )
        )

        messages[updatedIndex] = updatedVoicemailIndex


        // Reads the previously open voicemail from the previous state so it can be reset.
        val oldVoicemailIndex = previousState.messagesState.openVoicemail

        oldVoicemailIndex?.let { openVoicemail ->

            val oldMediaPlayerState =
                openVoicemail.mediaPlayerState ?: MessageMediaPlayerState()

            // The previous voicemail is written at the previous openVoicemailIndex as
            // Uninitialized, not playing and with zero progress, so only one voicemail player is
            // active.
            messages[previousState.messagesState.openVoicemailIndex] =
                openVoicemail.copy(
                    mediaPlayerState = oldMediaPlayerState.copy(
                        status = MediaPlayerStatus.Uninitialized,
                        isPlaying = false,
                        progress = 0f
                    )
                )
        }
        // Storing the new index lets the initialize, progress and pause methods find this message
        // later.
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                messages = messages,
                openVoicemailIndex = updatedIndex
            )
        )
    }

    /**
     * Needs an open voicemail; without one the state is returned unchanged. The duration string is
     * stored as given.
     */
    fun updateStateWithInitializedMediaPlayer(
        previousState: ConversationDetailFragmentViewState,
        duration: String
    ): ConversationDetailFragmentViewState {
        val messages = previousState.messagesState.messages.toMutableList()
        val voicemailMessage = previousState.messagesState.openVoicemail
            ?: return previousState

        val mediaPlayerState = voicemailMessage.mediaPlayerState ?: MessageMediaPlayerState()

        val updatedVoicemailIndex = voicemailMessage.copy(
            mediaPlayerState = mediaPlayerState.copy(
                status = MediaPlayerStatus.Initialized,
                duration = duration
            )
        )

        // Writes back at openVoicemailIndex, so that index has to still point to the open message.
        messages[previousState.messagesState.openVoicemailIndex] = updatedVoicemailIndex
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                messages = messages
            )
        )
    }

    /**
     * Unlike the open and initialize updates, a missing player state falls back to one already
     * Initialized. Progress is stored as given, with no clamping.
     */
    fun updateStateStateWithProgress(
        previousState: ConversationDetailFragmentViewState,
        progress: Float
    ): ConversationDetailFragmentViewState {
        val voicemailMessage = previousState.messagesState.openVoicemail
            ?: return previousState

        val mediaPlayerState =
            voicemailMessage.mediaPlayerState ?: MessageMediaPlayerState(MediaPlayerStatus.Initialized)

        val updatedVoicemailIndex = voicemailMessage.copy(
            mediaPlayerState = mediaPlayerState.copy(progress = progress)
        )

        val messages = previousState.messagesState.messages.toMutableList()
        messages[previousState.messagesState.openVoicemailIndex] = updatedVoicemailIndex
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                messages = messages
            )
        )
    }

    /**
     * Only isPlaying is turned off; progress and status are kept. Within this class isPlaying is
     * only ever set to false.
     */
    fun updateMediaPlayerStateWithPaused(previousState: ConversationDetailFragmentViewState): ConversationDetailFragmentViewState {
        val voicemailMessage = previousState.messagesState.openVoicemail
            ?: return previousState

        val mediaPlayerState =
            voicemailMessage.mediaPlayerState ?: MessageMediaPlayerState(MediaPlayerStatus.Initialized)

        val updatedVoicemailIndex = voicemailMessage.copy(
            mediaPlayerState = mediaPlayerState.copy(isPlaying = false)
        )

        val messages = previousState.messagesState.messages.toMutableList()
        messages[previousState.messagesState.openVoicemailIndex] = updatedVoicemailIndex
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                messages = messages
            )
        )
    }

    fun updateStateWithLastClickedTemplateUid(
        previousState: ConversationDetailFragmentViewState,
        templateUid: String?
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            templatesUiState = previousState.templatesUiState.copy(lastClickedTemplateUid = templateUid)
        )

    fun updateStateWithScrollToBottom(
        previousState: ConversationDetailFragmentViewState,
        scrollToBottom: Boolean,
    ): ConversationDetailFragmentViewState =
        previousState.copy(
            messagesState = previousState.messagesState.copy(
                scrollToBottom = scrollToBottom
            )
        )

    fun updateStateWithHighlightedMessage(
        previousState: ConversationDetailFragmentViewState,
        highlightedMessageUid: String?
    ): ConversationDetailFragmentViewState {
        return previousState.copy(
            messagesState = previousState.messagesState.copy(
                highlightedMessageUid = highlightedMessageUid
            ),
        )
    }

    /**
     * Takes the flag first and the previous state second, the reverse of every other method here,
     * so positional callers have to keep this order.
     */
    fun updateStateWith10dlc(
        show10DlcError: Boolean,
        previousState: ConversationDetailFragmentViewState
    ): ConversationDetailFragmentViewState =
        previousState.copy(blockedState = previousState.blockedState.copy(show10DlcError = show10DlcError))
}
