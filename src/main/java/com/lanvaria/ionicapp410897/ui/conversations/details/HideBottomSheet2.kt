/*
 * Resets the tracked sheet screen to Default, then suspends while the modal bottom sheet animates
 * hidden.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets.ConversationDetailBottomSheet

suspend fun hideBottomSheet2(
    state: ModalBottomSheetState,
    currentBottomSheetScreen: MutableState<ConversationDetailBottomSheet>
) {
    // Set before hiding, so the reset still holds if the hide animation is cancelled.
    currentBottomSheetScreen.value = ConversationDetailBottomSheet.Default
    state.hide()
}
