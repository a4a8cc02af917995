/*
 * Hides the bottom sheet, then sends the message with the uid of the selected scheduled message
 * attached.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

internal suspend fun sendScheduledMessageAfterHide(
        state: ModalBottomSheetState,
        model: ConversationDetailViewModel,
        closeConversation: Boolean,
        options: ConversationDetailFragmentViewState
    ) {
        state.hide()
        // This falls back to an empty string when no scheduled message is selected.
        val templateId: String =
            options.scheduledMessagesState.selectedScheduledMessage?.uid
                ?: ""

        // This runs only after hide returns, because it comes later in the same coroutine.
        model.sendMessageClicked(closeConversation, templateId)
    }
