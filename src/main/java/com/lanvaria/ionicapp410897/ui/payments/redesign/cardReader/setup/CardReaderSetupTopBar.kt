/*
 * Builds an app bar from the state and back callback, then invokes the returned value to draw it.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import androidx.compose.runtime.Composable

@Composable
fun CardReaderSetupTopBar(state: CardReaderSetupViewState, onBackPressed: () -> Unit) =
    CardReaderSetupAppBar(state, onBackPressed)()
