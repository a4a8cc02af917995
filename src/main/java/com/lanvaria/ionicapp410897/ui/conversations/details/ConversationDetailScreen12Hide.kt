/*
 * Hides the given modal bottom sheet, suspending until it is hidden.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

suspend fun conversationDetailScreen12Hide(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.hide()
}
