package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.ui.conversations.details.composables.ConversationDetailContent
import com.lanvaria.ionicapp410897.ui.conversations.details.composables.ScheduleMessageDialogType

import org.joda.time.DateTime

/**
 * ConversationDetailContent reads and writes these same four MutableState holders, so the caller
 * owns them and sees every change.
 */
private class ConversationDetailScaffoldContent(
    private val viewModel: ConversationDetailViewModel,
    private val dialogState: MutableState<ScheduleMessageDialogType>,
    private val selectedDate: MutableState<DateTime?>,
    private val deleteScheduledMessageModal: MutableState<Boolean?>,
    private val multipleScheduledMessagesAttachments: MutableState<Boolean?>
) {

    /**
     * The given padding goes on the Column inside the centred Box, not on the Box itself.
     */
    @Composable
    operator fun invoke(it: PaddingValues) {
        // The full-width Box centres the column horizontally, so on screens wider than 800dp the
        // content sits in the middle. On narrower screens the 800dp width is clamped to the
        // available width.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Column(
                modifier = Modifier
                    .padding(it)
                    .width(800.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Divider()
                // Collection pauses while the lifecycle is below STARTED, and each new state value
                // triggers recomposition of this content.
                val viewState by viewModel.observableModel.collectAsStateWithLifecycle()
                // The actions object is rebuilt on every recomposition and holds bound references
                // to this viewModel.
                ConversationDetailContent(
                    viewModel = viewModel,
                    viewState = viewState,
                    dialogState = dialogState,
                    selectedDate = selectedDate,
                    deleteScheduledMessageModal = deleteScheduledMessageModal,
                    multipleScheduledMessagesAttachments = multipleScheduledMessagesAttachments,
                    actions = ConversationDetailActions(
                        onClickInfo = viewModel::onClickGroupInfo,
                        showToastMessage = viewModel::showToastMessage,
                        onClickDeleteConversation = viewModel::onClickDeleteConversation,
                        onClickBackButton = viewModel::onClickBackButton,
                        onClickBackFromAppBar = viewModel::onClickBackFromAppBar,
                        updateMessageListScrollState = viewModel::updateMessageListScrollState,
                        addParticipant = viewModel::addParticipant,
                        removeParticipant = viewModel::removeParticipant,
                        onClickShowBlockedMessages = viewModel::onClickShowBlockedMessages,
                        onChangeParticipantsListHeightPx = viewModel::onChangeParticipantsListHeightPx,
                        onClickSendMessage = viewModel::onClickSendMessage,
                        onChangeListTotalScrollHeight = viewModel::onChangeListTotalScrollHeight,
                        onAddPhoto = viewModel::onAddPhoto,
                        onChangeText = viewModel::onChangeText,
                        onPasteText = viewModel::onPasteText,
                        onRemoveTextEntity = viewModel::onRemoveTextEntity,
                        onLinkClickMessage = viewModel::onLinkClickMessage,
                        unSelectMessages = viewModel::unSelectMessages,
                        onClickDeleteMessages = viewModel::onSwipeDeleteMessage,
                        onClickCopyMessagesText = viewModel::onClickCopyMessagesText,
                        scrollListToTop = viewModel::scrollListToTop,
                        smoothScrollListToElementById = viewModel::smoothScrollListToElementById,
                        uploadScheduledMessage = viewModel::uploadScheduledMessage,
                        updateSelectedDate = viewModel::updateSelectedDate,
                        toggleScheduledMessageModal = viewModel::toggleDialog,
                        toggleDeleteScheduledMessageModal = viewModel::toggleDeleteScheduledMessageModal,
                        toggleMultipleScheduledMessagesAttachmentsModal = viewModel::toggleMultipleScheduledMessagesAttachmentsModal,
                        deleteScheduledMessage = viewModel::deleteScheduledMessage,
                        dismissErrorDialog = viewModel::dismissErrorDialog,
                        sendMessageStatusCheck = viewModel::sendMessageStatusCheck,
                        resetImageEditor = viewModel::resetImageEditor,
                        updateAttachmentMenuEntity = viewModel::updateAttachmentMenuEntity,
                        cancelUploadingAttachment = { viewModel.cancelUploadingAttachment() },
                        onOpenAttachmentsMenuSheet = { viewModel.onOpenAttachmentsMenuSheet() },
                        deleteAttachment = viewModel::deleteAttachment,
                        onDismissImageStamp = viewModel::onDismissImageStamp,
                        onLinkLongClickMessage = viewModel::onLinkLongClickMessage,
                        changeInputFocus = viewModel::changeInputFocus
                    )
                )
            }
        }
    }
}
