/*
 * Date-chosen handler for the custom schedule sheet: it hides the bottom sheet, then either flags
 * that several attachments are queued or schedules the message.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ConversationDetailBottomSheet

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.joda.time.DateTime

class ScheduleMessageSelected(
    private val scope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val model: ConversationDetailFragmentViewState,
    private val current: ConversationDetailBottomSheet.ScheduleMessageCustom,
    private val multipleScheduledMessagesAttachments: MutableState<Boolean>,
    private val viewModel: ConversationDetailViewModel,
) : (DateTime) -> Unit {

    override fun invoke(dateTime: DateTime) {
        scope.launch {
            modalBottomSheetState.hide()
            // With two or more composer attachments no message is created; for example, size 2
            // sets the flag to true and stops here.
            if (model.composerMediaToSend.size > 1)
                multipleScheduledMessagesAttachments.value = true
            else {
                multipleScheduledMessagesAttachments.value = false
                // Reached with zero or one attachment; the chosen time and the sheet's
                // isFromEditMessage value are passed on.
                viewModel.createScheduledMessage(dateTime, current.isFromEditMessage)
            }
        }
    }
}
