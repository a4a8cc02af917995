/*
 * Renders ActiveCallBottomSheet with a model built only from the given call, wiring every action
 * to a callback that does nothing so interactions in the preview have no effect.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallModel

internal class PreviewAnonymousActiveCallBottomSheetContent(
  private val activeCall: PodiumCall,
) {
  /**
   * The model takes only the call; all its other fields keep their defaults.
   */
  @Composable
  operator fun invoke() {
    // First parameter is left at its default value
    ActiveCallBottomSheet(
      uiState = ActiveCallModel(
        activeCall = activeCall,
      ),
      navigateToConversation = PreviewEmptyCallback1,
      selectAudioDevice = PreviewEmptyIntCallback,
      unmuteClicked = PreviewEmptyCallback3,
      muteClicked = PreviewEmptyCallback4,
      toggleHold = PreviewEmptyCallback5,
      onRejectCall = PreviewEmptyCallback6,
      onAcceptCall = PreviewEmptyCallback7,
      onEndCall = PreviewEmptyCallback8,
      showAddFileDialog = PreviewEmptyCallback9,
      navigateToNote = PreviewEmptyCallback10,
    )
  }
}
