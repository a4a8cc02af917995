/*
 * Builds the conversation detail screen's body and top bar from one ConversationDetailViewModel.
 * The body collects the view model's observable model as lifecycle-aware state. It passes that
 * state, plus the caller's four MutableState holders, to ConversationDetailContent, so the dialog,
 * date, delete-modal and attachment flags stay owned by the caller. Content events go back to
 * view-model methods through one ConversationDetailActions bundle. The top bar shows either a
 * loading placeholder or the conversation title, and shows the conversation actions only when
 * their conditions hold.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.ui.conversations.details.composables.ConversationDetailContent
import com.lanvaria.ionicapp410897.ui.conversations.details.composables.ScheduleMessageDialogType
import com.lanvaria.ionicapp410897.ui.conversations.details.composables.conversationDetailAppBarBackIcon

import org.joda.time.DateTime

/**
 * The MutableState parameters are read and written by the content below but not remembered here,
 * so their values last only as long as the caller keeps the same holders across recompositions.
 */
@Composable
fun ConversationDetailBodyContent(
    viewModel: ConversationDetailViewModel,
    dialogState: MutableState<ScheduleMessageDialogType?>,
    selectedDate: MutableState<DateTime>,
    deleteScheduledMessageModal: MutableState<Boolean>,
    multipleScheduledAttachments: MutableState<Boolean>
) {
    // The full-width box centres the column horizontally, so on screens wider than 800 dp the
    // content sits in the middle with equal margins.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // Modifier.width respects incoming constraints, so on a 400 dp wide screen the column is
        // 400 dp rather than 800 dp.
        Column(
            modifier = Modifier.width(800.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Divider()
            // Collecting inside this column means each new emission recomposes only this scope.
            // Collection pauses while the lifecycle is below STARTED, so the last value stays on
            // screen in the background.
            val viewState by viewModel.observableModel.collectAsStateWithLifecycle()
            // Every action is a method reference bound to the same viewModel, except
            // sendMessageClicked, which is wrapped in a lambda that calls it with no arguments. A
            // new ConversationDetailActions is built whenever this scope recomposes.
            ConversationDetailContent(
                viewModel = viewModel,
                viewState = viewState,
                dialogState = dialogState,
                selectedDate = selectedDate,
                deleteScheduledMessageModal = deleteScheduledMessageModal,
                multipleScheduledMessagesAttachments = multipleScheduledAttachments,
                actions = ConversationDetailActions(
                    sawScheduledMessageFTUX = viewModel::sawScheduledMessageFTUX,
                    onTemplateClicked = viewModel::onTemplateClicked,
                    onTemplateIconClicked = viewModel::onTemplateIconClicked,
                    sendToScheduledMessageInbox = viewModel::sendToScheduledMessageInbox,
                    editScheduledMessage = viewModel::editScheduledMessage,
                    onAiReplySelected = viewModel::onAiReplySelected,
                    onShowAiSuggestion = viewModel::onShowAiSuggestion,
                    onClickUnblock = viewModel::onClickUnblock,
                    onClickShowBlockedMessages = viewModel::onClickShowBlockedMessages,
                    deleteScheduledMessage = viewModel::deleteScheduledMessage,
                    fetchNextOlderItemsPage = viewModel::fetchNextOlderItemsPage,
                    onMessageClick = viewModel::onMessageClick,
                    onMessageLongPress = viewModel::onMessageLongPress,
                    onInstagramStoryClick = viewModel::onInstagramStoryClick,
                    onReviewDetailsClicked = viewModel::onReviewDetailsClicked,
                    onDefaultActionClicked = viewModel::onDefaultActionClicked,
                    onLeadDetailsClicked = viewModel::onLeadDetailsClicked,
                    onEditSuggestedAiResponseClicked = viewModel::onEditSuggestedAiResponseClicked,
                    onSendSuggestedAiResponseClicked = viewModel::onSendSuggestedAiResponseClicked,
                    onCallBackClicked = viewModel::onCallBackClicked,
                    onLoadMedia = viewModel::onLoadMedia,
                    pauseMediaPlayer = viewModel::pauseMediaPlayer,
                    playMediaPlayer = viewModel::playMediaPlayer,
                    viewCallDetails = viewModel::viewCallDetails,
                    resetScrollState = viewModel::resetMessagesScrollToBottomState,
                    setIsVideoChatMessage = viewModel::setIsVideoChatMessage,
                    getFirst10dlcText = viewModel::getFirst10dlcText,
                    getSecond10dlcText = viewModel::getSecond10dlcText,
                    clickTalkWithProductExpert = viewModel::clickTalkWithProductExpert,
                    onReviewIconClicked = viewModel::onReviewIconClicked,
                    imageIconClicked = viewModel::imageIconClicked,
                    onCameraIconClicked = viewModel::onCameraIconClicked,
                    onPlusSignClicked = viewModel::onPlusSignClicked,
                    onInputText = viewModel::onInputText,
                    sendMessageClicked = { viewModel.sendMessageClicked() },
                    sendMessageLongClick = viewModel::sendMessageLongClick,
                    deleteMediaFromComposer = viewModel::deleteMediaFromComposer,
                    onPaymentIconClicked = viewModel::onPaymentIconClicked
                )
            )
        }
    }
}

/**
 * Back arrow, the contact's header (which opens the contact) and, once the conversation is
 * loaded, the open/close and options buttons.
 */
@Composable
fun ConversationDetailTopBarContent(
    aiAssistantState: AiAssistantState,
    model: ConversationDetailFragmentViewState,
    onBackPressed: () -> Unit,
    viewModel: ConversationDetailViewModel
) {
    // The bar uses the background colour and zero elevation, so it casts no shadow and matches the
    // screen behind it.
    TopAppBar(backgroundColor = MaterialTheme.colors.background, elevation = 0.dp) {
        IconButton(onClick = onBackPressed) { conversationDetailAppBarBackIcon() }
        // The placeholder and the title each take the weighted middle space, which keeps the
        // trailing actions pushed to the end whether or not the conversation has loaded.
        val conversation = model.conversation
        if (conversation.isLoading) {
            ConversationLoadingTopBar(modifier = Modifier.weight(1f))
        } else {
            ConversationDetailAppBarTitle(
                conversation = conversation,
                assignedUser = conversation.assignedUser,
                modifier = Modifier.weight(1f),
                onHeaderClick = viewModel::onContactClicked
            )
        }
        // A conversation without a uid still gets its title but no open/close or options buttons,
        // and both are hidden while the AI assistant dialog is showing.
        if (!aiAssistantState.shouldShowAssistantDialog && conversation.uid != null) {
            ConversationDetailAppBarActions(
                closed = conversation.closed,
                onOpenCloseConversation = viewModel::onOpenCloseConversation,
                onOptions = viewModel::onOptionsIconClicked
            )
        }
    }
}
