/*
 * Handles a schedule date and time chosen from the sending-options sheet. In the supplied scope,
 * it hides the sheet first. It then either sets a shared Compose flag or asks the view model to
 * create the scheduled message, passing the isFromEditMessage flag of the current action.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ConversationDetailBottomSheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class ConversationDetailScreen13ScheduleDateTime(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val viewState: ConversationDetailFragmentViewState,
    private val multipleScheduledMessagesAttachments: MutableState<Boolean>,
    private val viewModel: ConversationDetailViewModel,
    private val current: ConversationDetailBottomSheet.SendingOptionsActions
) : (DateTime) -> Unit {
    override fun invoke(dateTime: DateTime) {
        scope.launch {
            modalBottomSheetState.hide()
            // More than one queued media item blocks scheduling here. For example, a size of 2
            // only sets the flag and creates nothing, while a size of 0 or 1 schedules the message
            // at dateTime.
            if (viewState.composerMediaToSend.size > 1)
                multipleScheduledMessagesAttachments.value = true
            else
                viewModel.createScheduledMessage(dateTime, current.isFromEditMessage)
        }
    }
}
