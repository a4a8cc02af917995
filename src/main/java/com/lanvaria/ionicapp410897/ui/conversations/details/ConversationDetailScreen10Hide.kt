/*
 * Suspends until the given modal bottom sheet has finished hiding.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState

suspend fun conversationDetailScreen10Hide(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.hide()
}
