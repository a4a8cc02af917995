/*
 * Renders the conversation detail screen and keeps the local UI state that its dialogs, its single
 * modal bottom sheet and its body share. Flags in the view-state model decide which dialogs are
 * composed. The view model's event flow decides which sheet is shown: each event is mapped to a
 * ConversationDetailBottomSheet value, that value is stored, and then the sheet is animated open
 * or shut. Sheet callbacks usually hide the sheet and then call the view model, so that action
 * runs after the sheet has slid away. The selected date, the picker dialog type and two flags are
 * created here and passed to both the sheets and the body content. The file also holds the app bar
 * title and actions, the loading top bar, and the AI assistant dialog with its word-by-word reply
 * and staggered blinking dots.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.compose.viewModel
import coil.compose.AsyncImage
import com.lanvaria.ionicapp410897.common.composables.Initials
import com.lanvaria.ionicapp410897.entities.AssignedUser
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.ui.common.AssignedUserAvatar
import com.lanvaria.ionicapp410897.ui.common.LoadingShimmer
import com.lanvaria.ionicapp410897.ui.common.NoPhoneSeatBottomSheet
import com.lanvaria.ionicapp410897.ui.contacts.dialogs.BlockContactDialog
import com.lanvaria.ionicapp410897.ui.contacts.dialogs.UnsubscribeDialog
import com.lanvaria.ionicapp410897.ui.conversations.TenDlcBottomSheet
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.getUserTypeNameResId
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.isSocialMedia
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ComposerMenusBottomSheet
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ConversationDetailBottomSheet
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.FailedMessageBottomSheetScreen
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.LongPressBottomSheetScreen
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.OptionBottomSheet
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ScheduledMessagesOptionsBottomSheetScreen
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.SendingOptionsBottomSheetScreen
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.TemplatesBottomSheetScreen
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.CustomScheduledMessagesBottomSheetScreen
import com.lanvaria.ionicapp410897.ui.conversations.details.composables.ScheduleMessageDialogType
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter
import com.lanvaria.ionicapp410897.utils.Utils
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import com.lanvaria.ionicapp410897.R

/**
 * Everything the screen shows is read from model on each recomposition, and every user action is
 * forwarded to viewModel. The only state held here is UI state kept in remember, which lasts as
 * long as this composable stays in composition.
 */
@Composable
fun ConversationDetailScreen(
    viewModel: ConversationDetailViewModel = viewModel(),
    model: ConversationDetailFragmentViewState,
    onBackPressed: () -> Unit,
) {
    // While this screen is composed, system back is routed to onBackPressed. The attestation
    // dialog also uses this callback when it is cancelled.
    BackHandler { onBackPressed() }
    val aiAssistantState = model.aiState.assistantState
    val permissions = model.permissions
    // Payments need two things: a channel that is not social media, and a permission that is
    // explicitly true. When permissions is null, canViewPayments is false. A social-media channel
    // also gives false, whatever the permission says.
    val showPhonePermissions = !model.conversation.channelType.isSocialMedia()
    val canViewPayments: Boolean = showPhonePermissions && permissions?.canRequestPayments == true

    // The sheet starts hidden. With skipHalfExpanded, show() goes straight to fully expanded with
    // no half-open step.
    val modalSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()

    // Null means no picker dialog is requested. The custom-schedule sheet sets TIME_PICKER or
    // DATE_PICKER here, and the same state object is passed to ConversationDetailBodyContent.
    val dialogState = remember { mutableStateOf<ScheduleMessageDialogType?>(null) }
    // Holds the schedule date-time shared by both scheduling sheets and the body. It starts at
    // "now" with only the seconds zeroed; milliseconds are kept, so 10:42:37.250 becomes
    // 10:42:00.250. Because it is remembered, this value is set once and does not advance while
    // the screen stays composed.
    val body = remember { mutableStateOf<DateTime>(DateTime().withSecondOfMinute(0)) }
    // Default is the neutral content. It draws a tiny box and closes the sheet if the sheet is
    // open.
    val currentBottomSheet = remember { mutableStateOf<ConversationDetailBottomSheet>(ConversationDetailBottomSheet.Default) }
    // The scheduled-messages options sheet sets this to true after its delete action has hidden
    // the sheet. ConversationDetailBodyContent receives the same state.
    val deleteScheduledMessageModal = remember { mutableStateOf(false) }
    // Set to true when a scheduled message is requested while more than one media item is queued.
    // In that case no scheduled message is created.
    val multipleScheduledMessagesAttachments = remember { mutableStateOf(false) }

    // The string is resolved here because stringResource only works during composition. The
    // onAgree lambda runs later, from a click, outside composition.
    val attestationEventText = stringResource(id = R.string.attestation_event_text)

    // The dialog stays up as long as the model flag is true. Cancelling or dismissing it leaves
    // the screen through onBackPressed instead of just closing the dialog.
    if (model.shouldShowNewMessageAttestation) {
        AttestationDialog(
            onAgree = { viewModel.onAttestationAgreed(attestationEventText) },
            onCancel = onBackPressed
        )
    }
    // Confirming sends the message through confirmSendMessageClicked. Cancelling or tapping
    // outside calls closeSendWithNoSubjectDialog, and that call is expected to clear the model
    // flag.
    if (model.showSendWithoutSubjectDialog) {
        SendWithNoSubjectDialog(
            onSend = viewModel::confirmSendMessageClicked,
            onCancel = viewModel::closeSendWithNoSubjectDialog
        )
    }
    // While this dialog is shown, the Scaffold behind it is blurred as well (see the Scaffold
    // modifier below).
    if (aiAssistantState.shouldShowAssistantDialog) {
        AiAssistantDialog(
            state = aiAssistantState,
            conversation = model.conversation,
            assignedUser = model.conversation.assignedUser,
            onDismiss = viewModel::onDismissAiSuggestion,
            onAiRetry = viewModel::onAiReplyRetry,
            onAiReplySelected = viewModel::onAiReplySelected,
        )
    }


    /**
     * Event collector in the ui
     * */
    LaunchedEffect(true) {
        // Starts as ToSheetStateClose. A value equal to the held event is dropped, and the sheet is
        // left as it is.
        var previousEvent: ConversationComposeEvent = ConversationComposeEvent.ToSheetStateClose
        // The key is the constant true, so the collector starts once and is not restarted by
        // recomposition. It is cancelled when the screen leaves composition. collect suspends here
        // for the whole life of the screen.
        viewModel.uiEventToConversationScreen.collect { event ->
            if (previousEvent == event) return@collect
            previousEvent = event
            // The screen is set before show() is launched, so the sheet opens with the requested
            // content rather than the previous one. show() and hide() suspend until their animation
            // ends; launching them lets the collector take the next event without waiting.
            val sheet = when (event) {
                // Each open event maps to exactly one sheet value. Data carried by an event
                // (fromEditMessage, messageId, showCopyOption) is copied into the sheet value, so
                // the sheet callbacks below read it from that value.
                ConversationComposeEvent.OpenComposerBottomSheet -> ConversationDetailBottomSheet.ComposerMenus
                ConversationComposeEvent.OpenTemplatesListSheet -> ConversationDetailBottomSheet.TemplatesList
                ConversationComposeEvent.OpenOptionsListSheet -> ConversationDetailBottomSheet.OptionsList
                ConversationComposeEvent.OpenScheduledMessagesOptionsListSheet ->
                    ConversationDetailBottomSheet.ScheduledMessagesOptionsList
                is ConversationComposeEvent.OpenCustomScheduledMessagesSheet ->
                    ConversationDetailBottomSheet.ScheduleMessageCustom(event.fromEditMessage)
                is ConversationComposeEvent.OpenCopyText -> ConversationDetailBottomSheet.CopyMessageActions(event.messageId)
                ConversationComposeEvent.Show10DlcErrorSheet -> ConversationDetailBottomSheet.Show10DlcErrorSheet
                is ConversationComposeEvent.OpenSendingOptions ->
                    ConversationDetailBottomSheet.SendingOptionsActions(event.fromEditMessage)
                ConversationComposeEvent.NoPhoneSeatSheet -> ConversationDetailBottomSheet.NoPhoneSeat
                is ConversationComposeEvent.OpenMessageActionsSheet ->
                    ConversationDetailBottomSheet.MessageActions(event.messageId, event.showCopyOption)
                // Only the close event maps to null, and null takes the hide branch below.
                ConversationComposeEvent.ToSheetStateClose -> null
            }
            if (sheet != null) {
                currentBottomSheet.value = sheet
                coroutineScope.launch { modalSheetState.show() }
            } else {
                coroutineScope.launch { modalSheetState.hide() }
            }
            // Reset so the same sheet request is handled again when it comes next
            previousEvent = ConversationComposeEvent.ToSheetStateClose
        }
    }

    // The dialog is composed on every pass and told whether to show through the model flag. The
    // options sheet's unsubscribe action does not close the sheet, so confirming here hides it
    // after the view model call.
    UnsubscribeDialog(
        model.showUnsubscribeDialog,
        onDismiss = viewModel::onClickUnsubscribeCancel,
        onConfirm = {
            viewModel.onClickUnsubscribeConfirm()
            coroutineScope.launch {
                modalSheetState.hide()
            }
        })

    // Confirming a block also hides the sheet, in a launched coroutine, after the view model has
    // been told.
    BlockContactDialog(
        model.blockedState.showBlockDialog,
        onDismiss = viewModel::onClickBlockCancel,
        onConfirm = {
            viewModel.onClickBlockConfirm()
            coroutineScope.launch {
                modalSheetState.hide()
            }
        }
    )


    // The sheet content is picked from currentBottomSheet, not from the sheet state. Changing that
    // value therefore swaps the content even while the sheet is on screen. Only the top corners
    // are rounded.
    ModalBottomSheetLayout(
        sheetState = modalSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        scrimColor = ExtendedPodiumTheme.colors.scrim,
        sheetContent = {
            when (val sheet = currentBottomSheet.value) {
                is ConversationDetailBottomSheet.ComposerMenus -> ComposerMenusBottomSheet(
                    isVideoChatEnabled = model.isVideoChatEnabledForLocation,
                    isViewPaymentsEnabled = canViewPayments,
                    onBrowseTemplatesClicked = {
                        coroutineScope.launch {
                            modalSheetState.hide()
                            viewModel.onTemplateIconClicked()
                        }
                    },
                    onSendReviewInvitationClicked = {
                        coroutineScope.launch {
                            modalSheetState.hide()
                            viewModel.onReviewIconClicked()
                        }
                    },
                    onSendPaymentRequestClicked = {
                        coroutineScope.launch { hideModalSheetThenPaymentIcon(modalSheetState, canViewPayments, viewModel) }
                    },
                    onAttachImageOrFileClicked = {
                        coroutineScope.launch {
                            modalSheetState.hide()
                            viewModel.imageIconClicked()
                        }
                    },
                    onSendVideoCallInvitationClicked = {
                        coroutineScope.launch { hideModalSheet(modalSheetState) }
                        viewModel.setIsVideoChatMessage(true)
                    }
                )

                is ConversationDetailBottomSheet.MessageActions -> FailedMessageBottomSheetScreen(
                    messageId = sheet.messageId,
                    showCopyOption = sheet.showCopyOption,
                    onSendClicked = {
                        viewModel.retryFailedMessage(sheet.messageId)
                        coroutineScope.launch {
                            currentBottomSheet.value = ConversationDetailBottomSheet.Default
                            modalSheetState.hide()
                        }
                    },
                    onCopyClicked = { viewModel.onCopyClicked(it) },
                    onDeleteClicked = {
                        viewModel.onDeleteClicked(sheet.messageId)
                        coroutineScope.launch {
                            currentBottomSheet.value = ConversationDetailBottomSheet.Default
                            modalSheetState.hide()
                        }
                    }
                )

                is ConversationDetailBottomSheet.CopyMessageActions -> LongPressBottomSheetScreen(
                    messageId = sheet.messageId,
                    onCopyClicked = {
                        viewModel.onCopyClicked(sheet.messageId)
                        coroutineScope.launch { modalSheetState.hide() }
                    }
                )

                is ConversationDetailBottomSheet.SendingOptionsActions -> SendingOptionsBottomSheetScreen(
                    onSendClicked = { closeConversation ->
                        coroutineScope.launch {
                            modalSheetState.hide()
                            viewModel.sendMessageClicked(closeConversation)
                        }
                    },
                    onScheduleCustom = {
                        coroutineScope.launch {
                            modalSheetState.hide()
                            viewModel.customScheduledMessageClicked(sheet.isFromEditMessage)
                        }
                    },
                    createScheduledMessage = { dateTime ->
                        coroutineScope.launch {
                            modalSheetState.hide()
                            // With more than one queued media item no message is scheduled; only
                            // the flag is raised. For example, 2 attachments set the flag, while 1
                            // or 0 go on to createScheduledMessage.
                            if (model.composerMediaToSend.size > 1) multipleScheduledMessagesAttachments.value = true
                            else viewModel.createScheduledMessage(dateTime, sheet.isFromEditMessage)
                        }
                    },
                    selectedDate = body,
                    locationTimezone = model.conversation.location?.timezone ?: "",
                    locationName = model.conversation.location?.name ?: ""
                )

                // The template choice is forwarded first. The hide is then launched without the
                // view model waiting for it.
                ConversationDetailBottomSheet.TemplatesList -> TemplatesBottomSheetScreen(
                    uiState = model.templatesUiState,
                    onTemplateClicked = { template, audioUrl, templateId ->
                        viewModel.onTemplateClicked(template, audioUrl, templateId)
                        coroutineScope.launch { modalSheetState.hide() }
                    },
                    onSearchTemplates = viewModel::searchTemplates,
                )

                // This sheet receives the sheet state itself rather than a hide callback like most
                // of the other sheets.
                ConversationDetailBottomSheet.NoPhoneSeat -> NoPhoneSeatBottomSheet(
                    onClickCallFromPersonal = viewModel::onClickCallFromPersonal,
                    sheetState = modalSheetState,
                )

                // Like the no-phone-seat sheet, this sheet is handed the sheet state directly
                // along with its single action.
                ConversationDetailBottomSheet.Show10DlcErrorSheet -> TenDlcBottomSheet(
                    onClickTalkWithExpert = viewModel::clickTalkWithProductExpert,
                    bottomSheetState = modalSheetState
                )

                // Only close/reopen, mark read, block and call hide the sheet from here. Contact,
                // assign, add note, move inbox, transfer and unsubscribe leave it open when they
                // call the view model.
                ConversationDetailBottomSheet.OptionsList -> OptionBottomSheet(
                    onContactClicked = viewModel::onContactClicked,
                    onCloseConversation = {
                        viewModel.onOpenCloseConversation()
                        coroutineScope.launch { modalSheetState.hide() }
                    },
                    onClickMarkAsReadOrUnread = {
                        // A null uid is sent as empty.
                        viewModel.markAsUnreadOrUnread(model.conversation.uid ?: "", model.conversation.read)
                        coroutineScope.launch { modalSheetState.hide() }
                    },
                    // Null ids and names are sent as empty strings.
                    onAssignTo = { viewModel.assignTo(model.conversation.id ?: "", model.conversation.assignedUser?.uid ?: "") },
                    onAddNote = {
                        viewModel.addNote(
                            model.conversation.locationUid ?: "",
                            model.conversation.channelType.toString(),
                            model.conversation.channelId,
                            model.user?.displayName ?: ""
                        )
                    },
                    onMoveToAnotherInbox = viewModel::moveToAnotherInbox,
                    onTransferToAnotherLocation = viewModel::transferToAnotherLocation,
                    onClickUnsubscribe = viewModel::unsubscribe,
                    onClickBlockOrUnblockContact = {
                        coroutineScope.launch { hideModalSheet(modalSheetState) }
                        viewModel.blockOrUnblockContact()
                    },
                    onCallClicked = {
                        coroutineScope.launch { hideModalSheet(modalSheetState) }
                        viewModel.onCallClicked()
                    },
                    closed = model.conversation.closed,
                    read = model.conversation.read,
                    header = model.conversation,
                    displayCallOption = !model.conversation.phoneNumber.isNullOrBlank(),
                    contactIsBlocked = model.blockedState.blockedUserState
                )

                // Scheduled-message send is handed to a helper that also gets the model and the
                // closeConversation flag. Reschedule reopens the custom flow with fromEditMessage
                // set to true.
                ConversationDetailBottomSheet.ScheduledMessagesOptionsList -> ScheduledMessagesOptionsBottomSheetScreen(
                    onSendClicked = { closeConversation ->
                        coroutineScope.launch {
                            sendScheduledMessageAfterHide(modalSheetState, viewModel, closeConversation, model)
                        }
                    },
                    onRescheduleMessage = {
                        coroutineScope.launch {
                            modalSheetState.hide()
                            viewModel.customScheduledMessageClicked(true)
                        }
                    },
                    onDeleteScheduledMessage = {
                        coroutineScope.launch {
                            hideModalSheet(modalSheetState)
                            // Set only after hideModalSheet returns inside the same coroutine, so
                            // this runs after the sheet has been asked to close.
                            deleteScheduledMessageModal.value = true
                        }
                    },
                )

                is ConversationDetailBottomSheet.ScheduleMessageCustom -> CustomScheduledMessagesBottomSheetScreen(
                    onTimePickerClicked = { dialogState.value = ScheduleMessageDialogType.TIME_PICKER },
                    onDatePickerClicked = { dialogState.value = ScheduleMessageDialogType.DATE_PICKER },
                    createScheduledMessage = { dateTime ->
                        coroutineScope.launch {
                            modalSheetState.hide()
                            // Worked case: 2 queued items raise the flag and schedule nothing. 1
                            // item clears the flag and schedules with the shared date and
                            // isFromEditMessage.
                            if (model.composerMediaToSend.size > 1) {
                                multipleScheduledMessagesAttachments.value = true
                            } else {
                                multipleScheduledMessagesAttachments.value = false
                                viewModel.createScheduledMessage(dateTime, sheet.isFromEditMessage)
                            }
                        }
                    },
                    selectedDate = body,
                    onBackPressed = { coroutineScope.launch { modalSheetState.hide() } },
                )

                ConversationDetailBottomSheet.Default -> {
                    // A 2dp box keeps the sheet content from being empty while nothing is meant to
                    // be shown.
                    Box(modifier = Modifier.size(2.dp))
                    // Runs each time Default enters composition. If the sheet is shown or still
                    // animating, it starts a hide. This also catches the retry and delete paths
                    // that switch to Default.
                    LaunchedEffect(true) {
                        if (modalSheetState.currentValue != ModalBottomSheetValue.Hidden) {
                            coroutineScope.launch { modalSheetState.hide() }
                        }
                    }
                }

                else -> Unit
            }
        }
    ) {
        // The content is blurred by 16dp while the AI assistant dialog is up, and by 0dp
        // otherwise. The blur modifier only takes effect on Android 12 and later.
        Scaffold(
            modifier = Modifier.blur(if (aiAssistantState.shouldShowAssistantDialog) 16.dp else 0.dp),
            topBar = {
                ConversationDetailTopBarContent(
                    aiAssistantState = aiAssistantState,
                    model = model,
                    onBackPressed = onBackPressed,
                    viewModel = viewModel
                )
            },
            content = {
                ConversationDetailBodyContent(
                    viewModel = viewModel,
                    dialogState = dialogState,
                    selectedDate = body,
                    deleteScheduledMessageModal = deleteScheduledMessageModal,
                    multipleScheduledAttachments = multipleScheduledMessagesAttachments
                )
            }
        )
    }
}


@Composable
fun ConversationLoadingTopBar(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        LoadingShimmer(
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LoadingShimmer(
                modifier = Modifier
                    .size(width = 184.dp, height = 12.dp)
                    .clip(RoundedCornerShape(4.dp))
            )
            Spacer(modifier = Modifier.height(4.dp))
            LoadingShimmer(
                modifier = Modifier
                    .size(width = 118.dp, height = 12.dp)
                    .clip(RoundedCornerShape(4.dp))
            )
        }
    }
}

/**
 * Draws the header as a 36x40 avatar area, with an assigned-user badge at its bottom end, beside a
 * title and subtitle. The whole row is clickable through onHeaderClick. It is reused white on dark
 * inside the AI assistant dialog.
 */
@Composable
fun ConversationDetailAppBarTitle(
    conversation: ConversationUiModel,
    assignedUser: AssignedUser?,
    textColor: Color = MaterialTheme.colors.onSurface,
    modifier: Modifier,
    onHeaderClick: () -> Unit,
) {

    Row(
        modifier = modifier.clickable(onClick = onHeaderClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Box(
            modifier = Modifier
                .height(40.dp)
                .width(36.dp)
                .align(Alignment.CenterVertically),
            contentAlignment = Alignment.TopStart,
        ) {
            // AsyncImage returns Unit, so the let block is never null. The Initials fallback runs
            // only when avatarUrl is null. While the image loads, the placeholder is picked from
            // the phone number, then the email, then an empty string.
            conversation.avatarUrl?.let { imageUrl ->
                val number = conversation.phoneNumber ?: conversation.email
                ?: ""
                AsyncImage(
                    model = imageUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .align(Alignment.Center),
                    placeholder = painterResource(id = Utils.getAvatarResId(number)),
                    contentScale = ContentScale.Crop
                )
            } ?: Initials(
                modifier = Modifier.align(Alignment.CenterStart),
                name = conversation.name,
                phoneOrEmail = conversation.phoneNumber ?: conversation.email ?: ""
            )

            // Shown only when an assigned user exists. The 18dp badge has a background fill and
            // clipped corners, so it stands out over the avatar.
            assignedUser?.let {
                Box(
                    modifier = Modifier
                        .size(18.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(MaterialTheme.colors.background)
                        .align(Alignment.BottomEnd),
                    contentAlignment = Alignment.TopStart
                ) {
                    AssignedUserAvatar(
                        Modifier.align(Alignment.Center),
                        it.avatarUrl,
                        it.fullName,
                        it.firstName,
                        it.lastName
                    )
                }
            }
        }
        Spacer(modifier = Modifier.width(4.dp))
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A result of 0 means no type name. Both branches below skip it with takeIf.
            val conversationTypeNameRes = conversation.channelType.getUserTypeNameResId()


            val title: String
            val subtitle: String?
            if (conversation.name.isNullOrBlank()) {
                title = conversationTypeNameRes.takeIf { it != 0 }
                    ?.let { stringResource(it) }
                    ?: PhoneNumberFormatter.format(conversation.channelUniqueIdentifier)
                    ?: conversation.channelUniqueIdentifier ?: ""
                subtitle = null
            } else {
                title = conversation.name ?: ""
                subtitle = conversationTypeNameRes.takeIf { it != 0 }
                    ?.let { stringResource(it) }
                    ?: PhoneNumberFormatter.format(conversation.channelUniqueIdentifier)
                    ?: conversation.channelUniqueIdentifier
            }
            Text(
                modifier = Modifier.wrapContentWidth(),
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.subtitle1,
                color = textColor,
            )
            // The subtitle appears only when it has text and the conversation has no blank-free
            // reviewUid. A conversation with a reviewUid shows the title alone.
            if (!subtitle.isNullOrBlank()) {
                if (conversation.reviewUid.isNullOrBlank()) {
                    Text(
                        text = subtitle,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }
    }
}

/**
 * Two icon buttons: one toggles the conversation between open and closed, the other opens the
 * options. Their descriptions are set through semantics because the icons have none.
 */
@Composable
fun ConversationDetailAppBarActions(
    closed: Boolean,
    onOpenCloseConversation: () -> Unit,
    onOptions: () -> Unit,
) {

    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Both strings are resolved up front, because the semantics block below is not composable
        // and cannot call stringResource.
        val openConversationDescription = stringResource(id = R.string.open_conversation)
        val closeConversationDescription = stringResource(id = R.string.close_conversation)
        IconButton(
            onClick = onOpenCloseConversation,
            modifier = Modifier.semantics {
                // A closed conversation shows the open-letter icon and the "open" description. An
                // open one shows the check-square icon and the "close" description, so the button
                // always names the action it will perform.
                val message = if (closed) {
                    openConversationDescription
                } else {
                    closeConversationDescription
                }

                contentDescription = message
            }
        ) {
            Icon(
                painter = painterResource(
                    id = if (closed) R.drawable.ic_open_letter else R.drawable.ic_check_square
                ),
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground
            )
        }
        val accessibilityDescription = stringResource(id = R.string.view_contact_options)
        IconButton(
            onClick = onOptions,
            modifier = Modifier.semantics { contentDescription = accessibilityDescription }
        ) {
            Icon(
                painterResource(id = R.drawable.ic_dots_vertical),
                contentDescription = null,
                tint = MaterialTheme.colors.onBackground
            )
        }
    }
}

/**
 * A bubble at most 220dp wide and at least 32dp tall. Its bottom-start corner is 6dp while the
 * others are 16dp.
 */
@Composable
fun AiAssistantMessageItem(message: String) {
    Box(
        modifier = Modifier
            .heightIn(min = 32.dp)
            .widthIn(max = 220.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 16.dp,
                    topEnd = 16.dp,
                    bottomEnd = 16.dp,
                    bottomStart = 6.dp
                )
            )
            .background(ExtendedPodiumTheme.colors.aiAssistantBackground),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .padding(start = 12.dp, end = 16.dp)
                .padding(vertical = 6.dp),
            text = message,
            style = MaterialTheme.typography.caption.copy(
                color = ExtendedPodiumTheme.colors.invertedBackground,
                fontSize = 15.sp
            )
        )
    }
}

/**
 * A full-width error strip with fully rounded corners. It always shows the same error string,
 * whatever the error was.
 */
@Composable
fun AiAssistantErrorItem() {
    Box(
        modifier = Modifier
            .heightIn(min = 32.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(ExtendedPodiumTheme.colors.aiAssistantErrorBackgroundColor),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(vertical = 6.dp),
            text = stringResource(id = R.string.ai_assistant_error_message),
            style = MaterialTheme.typography.caption.copy(
                color = ExtendedPodiumTheme.colors.aiAssistantErrorTextColor,
                fontSize = 15.sp
            )
        )
    }
}

/**
 * Full-screen dialog: usePlatformDefaultWidth is false. Tapping any free area of the column
 * dismisses it. From top to bottom it shows the reused header, the messages being replied to, an
 * optional error strip, and a card holding the loader, the error or the reply.
 */
@Composable
fun AiAssistantDialog(
    state: AiAssistantState,
    conversation: ConversationUiModel,
    assignedUser: AssignedUser?,
    onDismiss: () -> Unit,
    onAiRetry: () -> Unit,
    onAiReplySelected: (String) -> Unit,
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onDismiss() }
                .padding(16.dp),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The header is drawn in white, and tapping it dismisses the dialog just like
                // tapping the background.
                ConversationDetailAppBarTitle(
                    conversation = conversation,
                    assignedUser = assignedUser,
                    textColor = Color.White,
                    modifier = Modifier.weight(1f),
                    onHeaderClick = onDismiss
                )
            }

            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each message being replied to becomes a bubble followed by a 4dp gap. A null
                // list draws nothing.
                state.replyTo?.let { list ->
                    list.forEach {
                        AiAssistantMessageItem(message = it)
                        Spacer(modifier = Modifier.height(4.dp))
                    }
                }
                Spacer(modifier = Modifier.height(8.dp))
                // The error strip shows whenever isError is true, even if isLoading is also true
                // and the card below shows the loader.
                if (state.isError) {
                    AiAssistantErrorItem()
                    Spacer(modifier = Modifier.height(4.dp))
                }
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 134.dp)
                        .clickable {
                            // Selection is ignored while loading or when the reply is blank.
                            // Tapping the card then does nothing, and the tap does not reach the
                            // dismissing background.
                            if (!state.isLoading && state.aiReply.isNotBlank())
                                onAiReplySelected(state.aiReply)
                        },
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = ExtendedPodiumTheme.colors.featureBackground,
                    elevation = 6.dp
                ) {
                    // Branches are checked in order, so loading wins over error, and error wins
                    // over showing the reply.
                    when {
                        state.isLoading -> {
                            // show loader
                            LoadingAiReplyRow()
                        }
                        state.isError -> {
                            Column(
                                modifier = Modifier.padding(16.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                Icon(
                                    modifier = Modifier.size(24.dp),
                                    painter = painterResource(id = R.drawable.ic_alert_level_4),
                                    contentDescription = null,
                                    tint = ExtendedPodiumTheme.colors.invertedBackground
                                )
                                // The exception's localized message is shown when there is one;
                                // otherwise a generic error string is used.
                                val middleText = state.exception?.localizedMessage
                                    ?: stringResource(id = R.string.ai_assistant_error_message)
                                Text(
                                    modifier = Modifier
                                        .padding(top = 16.dp),
                                    text = middleText,
                                    style = MaterialTheme.typography.caption.copy(
                                        color = ExtendedPodiumTheme.colors.invertedBackground,
                                        fontSize = 15.sp
                                    ),
                                )
                                // With an exception the button retries; without one it only
                                // dismisses. Either way its label is the same accept text.
                                TextButton(
                                    modifier = Modifier.align(Alignment.End),
                                    onClick = {
                                        state.exception?.let { onAiRetry() }
                                            ?: onDismiss()
                                    },
                                    colors = ButtonDefaults
                                        .buttonColors(
                                            backgroundColor = ExtendedPodiumTheme.colors.invertedBackground,
                                            contentColor = Color.White
                                        )
                                ) {
                                    Text(
                                        text = stringResource(id = R.string.dialogs_accept_button),
                                        modifier = Modifier,
                                    )
                                }
                            }
                        }
                        else -> {
                            // Shows the reply through the typing animation, so a new reply appears
                            // word by word.
                            TypingText(state.aiReply)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Splits the text on single spaces and animates a float from its current value up to the word
 * count, linearly over 65 ms per word. The text shows the whole words reached so far. For example,
 * a 4-word reply runs for 260 ms and shows 2 words at 130 ms. An empty text still counts as one
 * empty word, so it takes 65 ms.
 */
@Composable
private fun TypingText(text: String) {

    val textArray = text.split(" ").toMutableList()
    // Remembered with no key, so it is not reset when text changes. A new reply animates on from
    // wherever the previous one stopped.
    val chars = remember { Animatable(0f) }

    // reveal the words one by one, 65 ms per word
    LaunchedEffect(text) {
        chars.animateTo(
            targetValue = textArray.size.toFloat(),
            animationSpec = tween(
                durationMillis = textArray.size * 65,
                easing = LinearEasing
            )
        )
    }

    Text(
        text = textArray.take(chars.value.toInt()).joinToString(" "),
        modifier = Modifier
            .padding(vertical = 16.dp),
        style = MaterialTheme.typography.caption.copy(
            color = ExtendedPodiumTheme.colors.invertedBackground,
            fontSize = 15.sp
        )
    )
}

/**
 * Fades the dot's alpha from 1 to 0 over 1000 ms, then back again, without end.
 * initialOffsetMillis delays the start so that dots drift out of step.
 */
@Composable
private fun BlinkingDot(initialOffsetMillis: Int) {

    val infiniteTransition = rememberInfiniteTransition("")

    val value by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1000,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Reverse,
            initialStartOffset = StartOffset(initialOffsetMillis)
        ),
        label = ""
    )

    Box(
        modifier = Modifier
            .size(8.dp)
            .clip(RoundedCornerShape(50))
            .background(
                PodiumColors.greyLighter.copy(alpha = value)
            )
    )
}

@Composable
private fun LoadingAiReplyRow() {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The offsets are 0, 500 and 1000 ms. Each dot is half a fade behind the one before it,
        // which gives the rippling loading effect.
        repeat(3) { index ->
            BlinkingDot(index * 500)
            Spacer(modifier = Modifier.width(4.dp))
        }
    }
}


/**
 * Tapping outside counts the same as Cancel. In this screen both leave the screen through
 * onBackPressed.
 */
@Composable
private fun AttestationDialog(
    onAgree: () -> Unit,
    onCancel: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { onCancel() },
        confirmButton = {
            TextButton(onClick = { onAgree() }) {
                Text(
                    text = stringResource(id = R.string.new_message_attestation_agree_and_send)
                )
            }
        },
        dismissButton = {
            TextButton(onClick = { onCancel() }) {
                Text(
                    text = stringResource(id = R.string.new_message_attestation_cancel)
                )
            }
        },
        title = {
            Text(
                text = stringResource(id = R.string.new_message_attestation_title)
            )
        },
        text = {
            Text(
                text = stringResource(id = R.string.new_message_attestation_description)
            )
        }
    )
}

/**
 * Tapping outside counts the same as Cancel and closes the dialog without sending.
 */
@Composable
private fun SendWithNoSubjectDialog(
    onSend: () -> Unit,
    onCancel: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { onCancel() },
        confirmButton = {
            TextButton(onClick = { onSend() }) {
                Text(
                    text = stringResource(id = R.string.send_message_no_subject_send_button_text)
                )
            }
        },
        dismissButton = {
            TextButton(onClick = { onCancel() }) {
                Text(
                    text = stringResource(id = R.string.send_message_no_subject_cancel_button_text)
                )
            }
        },
        title = {
            Text(
                text = stringResource(id = R.string.send_message_no_subject_dialog_title)
            )
        },
        text = {
            Text(
                text = stringResource(id = R.string.send_message_no_subject_dialog_description)
            )
        }
    )
}
