/*
 * Draws the conversation screen in Compose from a single ConversationDetailFragmentViewState and
 * hands user events to ConversationDetailActions callbacks, with the subject field writing to the
 * ViewModel directly. The caller owns the dialog flags and the picked date as MutableState, and
 * the dialogs here clear those flags or hand them to the date and time pickers. The message list
 * uses reverse layout, so item 0 is drawn at the bottom, and composing the last message requests
 * an older page. Under the list come AiRepliesRow and then either one blocked state or the
 * Composer. keyboardIsOpenAsState is a separate helper that reports soft keyboard visibility from
 * window insets.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.composables

import android.view.ViewTreeObserver
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.ErrorScreen
import com.lanvaria.ionicapp410897.ui.common.LoadingScreen
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.isSocialMedia
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailActions
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailFragmentViewState
import com.lanvaria.ionicapp410897.ui.conversations.details.ConversationDetailViewModel
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.conversations.details.ScheduledMessageBannerType
import com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes.AiSuggestedResponse
import com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes.CallMessage
import com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes.EventMessage
import com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes.InstagramStoryMessage
import com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes.LeadMessage
import com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes.MediaMessage
import com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes.RichObject
import com.lanvaria.ionicapp410897.ui.conversations.details.composeMessageTypes.TextMessage
import com.lanvaria.ionicapp410897.ui.scheduledMessages.DatePickerDialog
import com.lanvaria.ionicapp410897.ui.scheduledMessages.TimePickerDialog
import com.lanvaria.ionicapp410897.utils.formatToString
import com.lanvaria.ionicapp410897.utils.parseDate
import org.joda.time.DateTime

/**
 * The conversation body: scheduled banner, the message list (newest at the bottom, older pages
 * loaded as the list reaches its top), AI replies and the composer.
 */
@Composable
fun ConversationDetailContent(
    viewModel: ConversationDetailViewModel,
    viewState: ConversationDetailFragmentViewState,
    dialogState: MutableState<ScheduleMessageDialogType?>,
    selectedDate: MutableState<DateTime>,
    deleteScheduledMessageModal: MutableState<Boolean>,
    multipleScheduledMessagesAttachments: MutableState<Boolean>,
    actions: ConversationDetailActions,
) {
    // The pickers receive dialogState and selectedDate themselves, so they are the ones that move
    // between date and time or close; null shows neither.
    when (dialogState.value) {
        ScheduleMessageDialogType.DATE_PICKER -> DatePickerDialog(dialogState, selectedDate)
        ScheduleMessageDialogType.TIME_PICKER -> TimePickerDialog(dialogState, selectedDate)
        null -> Unit
    }
    val scheduledState = viewState.scheduledMessagesState
    // The flag is cleared before the delete action runs, and nothing is deleted when no scheduled
    // message is selected or it has no uid.
    if (deleteScheduledMessageModal.value) {
        AlertDialog(
            onDismissRequest = { deleteScheduledMessageModal.value = false },
            title = { Text(stringResource(R.string.delete_scheduled_message)) },
            confirmButton = {
                TextButton(onClick = {
                    deleteScheduledMessageModal.value = false
                    scheduledState.selectedScheduledMessage?.uid?.let(actions.deleteScheduledMessage)
                }) { Text(stringResource(R.string.yes)) }
            },
            dismissButton = {
                TextButton(onClick = { deleteScheduledMessageModal.value = false }) { Text(stringResource(R.string.no)) }
            }
        )
    }
    // Counts attachments beyond the first, which is passed as both the plural quantity and the
    // format argument; with three queued media, extra is 2.
    if (multipleScheduledMessagesAttachments.value) {
        val extra = viewState.composerMediaToSend.size - 1
        AlertDialog(
            onDismissRequest = { multipleScheduledMessagesAttachments.value = false },
            text = { Text(pluralStringResource(R.plurals.and_x_attachments, extra, extra)) },
            confirmButton = {
                TextButton(onClick = { multipleScheduledMessagesAttachments.value = false }) { Text(stringResource(R.string.ok)) }
            }
        )
    }

    // Keyed on the flag, so the effect restarts only when scrollToBottom changes. resetScrollState
    // clears it afterwards, so the next true value is a change and scrolls again. Item 0 is the
    // bottom because of reverseLayout.
    val listState = rememberLazyListState()
    LaunchedEffect(viewState.messagesState.scrollToBottom) {
        if (viewState.messagesState.scrollToBottom) {
            listState.scrollToItem(0)
            actions.resetScrollState()
        }
    }
    Column(modifier = Modifier.fillMaxSize()) {
        // The banner takes no space when no message is scheduled; its delete button only opens the
        // confirmation dialog above.
        if (scheduledState.bannerType != ScheduledMessageBannerType.NoScheduledMessage) {
            ScheduledMessageBanner(
                state = scheduledState,
                modifier = Modifier.fillMaxWidth(),
                sendToScheduledMessageInbox = actions.sendToScheduledMessageInbox,
                editScheduledMessage = actions.editScheduledMessage,
                deleteScheduledMessage = { deleteScheduledMessageModal.value = true }
            )
        }
        // Weight makes the list take all the height left after the banner, the AI row and the
        // composer.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            val messagesState = viewState.messagesState
            val messages = messagesState.allMessages
            when {
                // The first matching branch wins. The full loading list appears only when nothing
                // is loaded yet and this is not a new contact. A new contact goes straight to the
                // list, which shows the beginning indicator.
                messagesState.isLoading && messages.isEmpty() && !viewState.navigationState.isNewContact ->
                    MessagesLoadingList()
                // The error screen replaces the list only when no messages are loaded; with
                // messages present, the loaded ones stay on screen.
                messagesState.isError && messages.isEmpty() ->
                    ErrorScreen(message = stringResource(R.string.something_went_wrong))
                else -> LazyColumn(state = listState, reverseLayout = true, modifier = Modifier.fillMaxSize()) {
                    // Items declared first are drawn lowest. The typing indicator sits at the very
                    // bottom, with the failed message above it, then the messages from newest
                    // upward. Only the first typing user is shown, and the flag passed in marks
                    // that more than one is typing.
                    viewState.usersTyping.firstOrNull()?.let { user ->
                        item {
                            TypingIndicator(user.firstName, user.lastName, user.avatarUrl, viewState.usersTyping.size > 1)
                        }
                    }
                    messagesState.failedMessage?.let { failed ->
                        item {
                            TextMessage(failed, messagesState.highlightedMessageUid, actions.onMessageClick, actions.onMessageLongPress)
                        }
                    }
                    // Message uids are the item keys, so each uid must be unique in the list,
                    // because LazyColumn rejects a repeated key.
                    itemsIndexed(messages, key = { _, message -> message.uid }) { index, message ->
                        if (index >= messages.size - 1 &&
                            !messagesState.paginationState.endOfOlderItemsReached &&
                            !messagesState.paginationState.isLoadingNextOlderItemsPage
                        ) {
                            actions.fetchNextOlderItemsPage()
                        }
                        Message(
                            message = message,
                            highlightedMessageId = messagesState.highlightedMessageUid,
                            index = index,
                            name = viewState.conversation.name,
                            reviewUid = viewState.conversation.reviewUid,
                            actions = actions
                        )
                    }
                    // Declared after the messages, so the spinner is drawn above the oldest loaded
                    // message.
                    if (messagesState.paginationState.isLoadingNextOlderItemsPage) {
                        item { LoadingScreen(modifier = Modifier.padding(vertical = 16.dp)) }
                    }
                    // Drawn topmost. The date comes from the last, oldest message, and if there is
                    // no message or no parsed date, the indicator is shown without a date.
                    if (messagesState.paginationState.endOfOlderItemsReached || viewState.navigationState.isNewContact) {
                        item {
                            val date = messages.lastOrNull()?.publishDateString?.parseDate("yyyy-MM-dd'T'HH:mm:ss")
                            BeginningOfConversationIndicator(
                                channel = viewState.conversation.channelType,
                                formattedDate = date?.formatToString("MMMM d, yyyy 'at' h:mm a")
                            )
                        }
                    }
                }
            }
        }
        // The AI row sits between the list and the composer and hides itself when it has nothing
        // to show.
        AiRepliesRow(viewState, actions)
        val blockedState = viewState.blockedState
        // Only one bottom element is drawn, checked in this order: a blocked user whose content is
        // not shown, a social media block on a social channel, the 10DLC notice, and then
        // attestation, which leaves the bottom empty. Only if none of these applies is the
        // Composer shown.
        when {
            blockedState.blockedUserState && !blockedState.showBlockedContent ->
                BlockedComposer(onClickUnBlock = actions.onClickUnblock)
            blockedState.showSocialMediaBlock && viewState.conversation.channelType.isSocialMedia() ->
                BlockedComposer(socialMediaType = viewState.conversation.channelType)
            blockedState.show10DlcError ->
                Text(
                    text = stringResource(actions.getFirst10dlcText()),
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    textAlign = TextAlign.Center
                )
            blockedState.shouldBlockForAttestation -> Unit
            else -> Composer(viewModel, viewState, actions)
        }
    }
}

@Composable
private fun AiRepliesRow(viewState: ConversationDetailFragmentViewState, actions: ConversationDetailActions) {
    val aiState = viewState.aiState
    // The row needs an existing conversation uid, so it stays hidden for a conversation that has
    // none.
    if (!aiState.shouldShowRepliesSection || viewState.conversation.uid == null) return
    LazyRow(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
        // The assistant button is added only when long replies are permitted and comes before the
        // quick replies.
        if (aiState.permissions.longRepliesEnabled) {
            item {
                OutlinedButton(onClick = actions.onShowAiSuggestion, modifier = Modifier.padding(4.dp)) {
                    Icon(painterResource(R.drawable.ic_ai_assistant), contentDescription = null)
                    Text(stringResource(R.string.ai_assistant), modifier = Modifier.padding(start = 4.dp))
                }
            }
        }
        // Each quick reply is a one-line button that passes its own text to onAiReplySelected.
        if (aiState.shouldShowQuickReplies) {
            items(aiState.assistantState.quickReplies) { reply ->
                OutlinedButton(onClick = { actions.onAiReplySelected(reply) }, modifier = Modifier.padding(4.dp)) {
                    Text(reply, maxLines = 1)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun Composer(
    viewModel: ConversationDetailViewModel,
    viewState: ConversationDetailFragmentViewState,
    actions: ConversationDetailActions,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // Queued attachments are shown above the input as deletable thumbnails.
        if (viewState.composerMediaToSend.isNotEmpty()) {
            LazyRow {
                items(viewState.composerMediaToSend) { media ->
                    ComposerMediaThumbnail(
                        composerMediaInformation = media,
                        readOnlyMode = false,
                        deleteImageFromComposer = actions.deleteMediaFromComposer
                    )
                }
            }
        }
        // A subject field is shown for email and for a video chat without a subject. It reads and
        // writes the ViewModel's composerSubject directly, while the message text goes through
        // actions.onInputText.
        if (viewState.conversation.channelType == ChannelType.EMAIL || viewState.isVideoChatWithoutSubject) {
            TextField(
                value = viewModel.composerSubject.text,
                onValueChange = viewModel::onSubjectChanged,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.lead_subject)) },
                singleLine = true
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            val moreDescription = stringResource(R.string.additional_options)
            // The icon has no description, so the button carries the description for
            // accessibility.
            IconButton(onClick = actions.onPlusSignClicked, modifier = Modifier.semantics { contentDescription = moreDescription }) {
                Icon(painterResource(R.drawable.ic_plus_circle), contentDescription = null, modifier = Modifier.size(28.dp))
            }
            TextField(
                value = viewModel.composerMessage.text,
                onValueChange = actions.onInputText,
                modifier = Modifier.weight(1f),
                placeholder = { Text(stringResource(R.string.message)) }
            )
            val sendDescription = stringResource(R.string.send)
            // A Box with combinedClickable is used here because it accepts both a tap and a long
            // press, and the long press has its own send action.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .semantics { contentDescription = sendDescription }
                    .combinedClickable(onClick = actions.sendMessageClicked, onLongClick = actions.sendMessageLongClick),
                contentAlignment = Alignment.Center
            ) {
                Icon(painterResource(R.drawable.ic_send_button), contentDescription = null)
            }
        }
    }
}

/**
 * One message row, drawn by the composable for its kind.
 */
@Composable
fun Message(
    message: MessageUiModel,
    highlightedMessageId: String?,
    index: Int,
    name: String?,
    reviewUid: String?,
    actions: ConversationDetailActions,
) {
    // Each subtype maps to one row composable, and most of them share onMessageClick.
    when (message) {
        is MessageUiModel.Text -> TextMessage(message, highlightedMessageId, actions.onMessageClick, actions.onMessageLongPress)
        is MessageUiModel.Media -> MediaMessage(message) { actions.onMessageClick(it) }
        is MessageUiModel.Event -> EventMessage(message, message.sendingStatus)
        is MessageUiModel.Call -> CallMessage(
            uiModel = message,
            onClick = actions.onMessageClick,
            onCallBackClicked = actions.onCallBackClicked,
            loadMedia = { actions.onLoadMedia(index) },
            pauseMediaPlayer = actions.pauseMediaPlayer,
            playMediaPlayer = actions.playMediaPlayer,
            viewCallDetails = { actions.viewCallDetails(message) }
        )
        is MessageUiModel.InstagramStory -> InstagramStoryMessage(message, actions.onInstagramStoryClick)
        is MessageUiModel.RichObject -> RichObject(
            uiModel = message,
            onClick = actions.onMessageClick,
            onReviewDetailsClicked = reviewUid?.takeIf { message.isReview }?.let { uid -> { actions.onReviewDetailsClicked(uid) } },
            onActionClicked = actions.onDefaultActionClicked
        )
        is MessageUiModel.Lead -> LeadMessage(message, actions.onMessageClick) { uri, leadName ->
            actions.onLeadDetailsClicked(uri.substringAfterLast('/'), leadName ?: name ?: "")
        }
        is MessageUiModel.AiSuggestedResponse -> AiSuggestedResponse(
            message,
            actions.onMessageClick,
            actions.onEditSuggestedAiResponseClicked,
            actions.onSendSuggestedAiResponseClicked
        )
    }
}

/**
 * A queued attachment: its picture, a spinner while a video is compressed, and a delete button
 * unless read only.
 */
@Composable
fun ComposerMediaThumbnail(
    composerMediaInformation: ComposerMediaState,
    readOnlyMode: Boolean,
    deleteImageFromComposer: (ComposerMediaState) -> Unit,
) {
    Box(modifier = Modifier.padding(4.dp).size(72.dp).clip(RoundedCornerShape(8.dp))) {
        // A local uri is preferred over the remote url when both are set.
        AsyncImage(
            model = composerMediaInformation.uri ?: composerMediaInformation.url,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxSize()
        )
        // A null isCompressing counts as not compressing.
        if (composerMediaInformation.isCompressing == true) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center).size(24.dp))
        }
        // Read only mode hides the delete button, so the thumbnail cannot remove its media.
        if (!readOnlyMode) {
            val deleteDescription = stringResource(R.string.delete_button)
            IconButton(
                onClick = { deleteImageFromComposer(composerMediaInformation) },
                modifier = Modifier.align(Alignment.TopEnd).size(24.dp).semantics { contentDescription = deleteDescription }
            ) {
                Icon(painterResource(R.drawable.ic_close), contentDescription = null)
            }
        }
    }
}

/**
 * The first row of a conversation: the channel's icon and text, and when it started.
 */
@Composable
fun BeginningOfConversationIndicator(channel: ChannelType, formattedDate: String?) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The icon and the text both come from resource ids stored on the channel type.
        Icon(painterResource(channel.beginningOfMessageIconResId), contentDescription = null, tint = MaterialTheme.colors.onBackground)
        Text(stringResource(channel.beginningOfMessageTextResId), textAlign = TextAlign.Center, style = MaterialTheme.typography.body2)
        // The date line is omitted when formattedDate is null.
        formattedDate?.let { Text(it, style = MaterialTheme.typography.caption) }
    }
}

/**
 * Whether the soft keyboard is showing, updated on every layout of the view tree.
 */
@Composable
fun keyboardIsOpenAsState(): State<Boolean> {
    // Starts as false and is first updated after a layout pass.
    val keyboardState = remember { mutableStateOf(false) }
    val view = LocalView.current
    // Keyed on the view, so a new view removes the old listener and adds a new one. onDispose
    // removes it so the view tree does not keep the listener after it leaves composition.
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // Missing root insets count as the keyboard being closed.
            keyboardState.value = ViewCompat.getRootWindowInsets(view)?.isVisible(WindowInsetsCompat.Type.ime()) == true
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        onDispose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
    return keyboardState
}
