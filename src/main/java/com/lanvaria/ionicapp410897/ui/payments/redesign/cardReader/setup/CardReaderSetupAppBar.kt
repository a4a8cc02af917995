/*
 * Wraps PodiumAppBar as a callable composable for the card reader setup screen, with an empty
 * title, a close icon and no elevation.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar

class CardReaderSetupAppBar(
    private val state: CardReaderSetupViewState,
    private val onBackPressed: () -> Unit
) {
  @Composable
  operator fun invoke() {
    // No back action while tap to pay is initializing
    PodiumAppBar(
        title = "",
        onBackPressed = onBackPressed.takeIf { state.step != SetupStep.InitializingTapToPay },
        navigationIconResource = R.drawable.ic_close,
        elevation = 0.dp)
  }
}
