/*
 * Picks the body of the card reader setup screen from the current setup step and lays it out in a
 * top-aligned, start-aligned Column. Each step's composable gets only what it needs: the first
 * step gets the next callback, both permission steps get the tap to pay flag with their own allow
 * callback, and the unsupported screen gets back.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SetupStepContent(
    private val state: CardReaderSetupViewState,
    private val onNextClicked: () -> Unit,
    private val onAllowLocationClicked: () -> Unit,
    private val onAllowBluetoothClicked: () -> Unit,
    private val onBackPressed: () -> Unit
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // Only the bottom inset from paddingValues is applied, so top, start and end padding are left
    // to the caller.
    Column(
        modifier = Modifier.padding(bottom = paddingValues.calculateBottomPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
          when (state.step) {
            SetupStep.First -> FirstStep(onNextClicked)
            SetupStep.LocationPermission ->
                LocationStep(
                    isTapToPay = state.isTapToPay, onAllowClicked = onAllowLocationClicked)
            SetupStep.BluetoothPermission ->
                BluetoothStep(
                    isTapToPay = state.isTapToPay, onAllowClicked = onAllowBluetoothClicked)
            SetupStep.InitializingTapToPay -> InitializingTapToPayScreen()
            SetupStep.Unsupported -> UnsupportedTapToPayScreen(onBackPressed)
            // Exit and any step not listed draw nothing, leaving an empty column.
            SetupStep.Exit -> Unit
            else -> {}
          }
        }
  }
}
