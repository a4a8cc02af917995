/*
 * Builds the billing location picker from BillingDetailsSelectionViewModel's observable model. An
 * app bar with a back action sits above a full-width lazy list, and each row's selection goes back
 * through onLocationSelection.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.composables.SelectLocationItem

/**
 * One selectable row per billing location of the organization; a tap selects it.
 */
@Composable
fun BillingLocationsSelectionScreen(
    viewModel: BillingDetailsSelectionViewModel,
    onBackPressed: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so the list catches up to the latest
    // model once the screen is visible again.
    val state by viewModel.observableModel.collectAsStateWithLifecycle()

    Scaffold(
        topBar = {
            PodiumAppBar(title = stringResource(id = R.string.billing_location), onBackPressed = onBackPressed)
        },
        content = { innerPadding ->
            LazyColumn(modifier = Modifier.padding(innerPadding).fillMaxWidth()) {
                // Each row also gets the whole state; a null location from its callback is dropped
                // and never reaches the view model.
                items(state.location) { item ->
                    SelectLocationItem(item, state) { location ->
                        location?.let { viewModel.onLocationSelection(it) }
                    }
                }
            }
        }
    )
}
