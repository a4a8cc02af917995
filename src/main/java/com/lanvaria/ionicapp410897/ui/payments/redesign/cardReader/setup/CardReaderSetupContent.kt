/*
 * Renders one setup step. SetupStepContent is called with the state and the four callbacks, and
 * the function it returns is invoked with the scaffold's inner padding.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

@Composable
fun CardReaderSetupContent(
    state: CardReaderSetupViewState,
    innerPadding: PaddingValues,
    onNextClicked: () -> Unit,
    onAllowLocationClicked: () -> Unit,
    onAllowBluetoothClicked: () -> Unit,
    onBackPressed: () -> Unit,
) = SetupStepContent(state, onNextClicked, onAllowLocationClicked, onAllowBluetoothClicked, onBackPressed)(innerPadding)
