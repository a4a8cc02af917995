/*
 * Turns a stream of ConversationComposeEvent values into bottom-sheet changes for the conversation
 * detail screen. For each event it picks the ConversationDetailBottomSheet screen that the shared
 * MutableState holds, then launches show or hide on the ModalBottomSheetState in the given scope.
 * A shared Ref remembers the last event so that a repeat of it can be skipped, and after each
 * handled event the Ref is set back to ToSheetStateClose.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ConversationDetailBottomSheet

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * The collector writes to the Ref and the MutableState it is given, so the caller holding them
 * sees the last event and the selected sheet screen.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ConversationDetailEventCollector(
    private val previousEvent: Ref.ObjectRef<ConversationComposeEvent>,
    private val scope: CoroutineScope,
    private val currentBottomSheetScreenDelegate: MutableState<ConversationDetailBottomSheet>,
    private val modalBottomSheetState: ModalBottomSheetState
    ): FlowCollector<ConversationComposeEvent>{
    override suspend fun emit(value: ConversationComposeEvent) {
        // After any handled event the Ref holds ToSheetStateClose, so a ToSheetStateClose arriving
        // next is skipped. For example, OpenOptionsListSheet followed by ToSheetStateClose leaves
        // the second event unhandled, while OpenOptionsListSheet twice in a row opens the sheet
        // both times.
        if (previousEvent.element!= value) {
            previousEvent.element = value
            when(value){
                ConversationComposeEvent.OpenComposerBottomSheet ->{
                    // The screen is set synchronously before show is launched, so the sheet opens
                    // on this content; every other open branch keeps the same order.
                    currentBottomSheetScreenDelegate.value = ConversationDetailBottomSheet.ComposerMenus
                    // show() suspends while the sheet animates, and launching it lets emit return
                    // without waiting for the animation.
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }
                ConversationComposeEvent.ToSheetStateClose -> {
                    scope.launch {
                        // Only the sheet state changes here; the selected screen stays as it was
                        // until the next open replaces it.
                        modalBottomSheetState.hide()
                    }
                }
                ConversationComposeEvent.OpenTemplatesListSheet ->{
                    currentBottomSheetScreenDelegate.value = ConversationDetailBottomSheet.TemplatesList
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }
                ConversationComposeEvent.OpenOptionsListSheet -> {
                    currentBottomSheetScreenDelegate.value = ConversationDetailBottomSheet.OptionsList
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }
                ConversationComposeEvent.OpenScheduledMessagesOptionsListSheet -> {
                    currentBottomSheetScreenDelegate.value = ConversationDetailBottomSheet.ScheduledMessagesOptionsList

                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }
                is ConversationComposeEvent.OpenCustomScheduledMessagesSheet ->{
                    // The event's fromEditMessage flag is carried into the sheet screen.
                    currentBottomSheetScreenDelegate.value = ConversationDetailBottomSheet.ScheduleMessageCustom(value.fromEditMessage)
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }
                is ConversationComposeEvent.OpenCopyText -> {
                    currentBottomSheetScreenDelegate.value = ConversationDetailBottomSheet.CopyMessageActions(value.messageId)
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }
                is ConversationComposeEvent.Show10DlcErrorSheet -> {
                    currentBottomSheetScreenDelegate.value = ConversationDetailBottomSheet.Show10DlcErrorSheet
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }

                is ConversationComposeEvent.OpenSendingOptions ->{
                    currentBottomSheetScreenDelegate.value = ConversationDetailBottomSheet.SendingOptionsActions(value.fromEditMessage)
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }

                is ConversationComposeEvent.NoPhoneSeatSheet -> {
                    currentBottomSheetScreenDelegate.value = ConversationDetailBottomSheet.NoPhoneSeat
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }
                is ConversationComposeEvent.OpenMessageActionsSheet -> {
                    // Both the message id and the showCopyOption flag are forwarded to the sheet
                    // screen.
                    currentBottomSheetScreenDelegate.value = ConversationDetailBottomSheet.MessageActions(value.messageId,value.showCopyOption)
                    scope.launch {
                        modalBottomSheetState.show()
                    }
                }
                else -> {}
            }
            // Reset so the same sheet request is handled again when it comes next
            previousEvent.element = ConversationComposeEvent.ToSheetStateClose
        }
    }
}
