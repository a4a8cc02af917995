/*
 * Renders a bank picker: it collects the view model's model as state, lists that model's verified
 * accounts under an app bar, and hands a tapped, non-null bank back to the view model, so the list
 * redraws whenever the view model emits a new model.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.composables.SelectionRowBank

@Composable
fun BankSelectionScreen(
    viewModel: BankSelectionViewModel,
    onBackPressed: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so updates arrive only while the
    // screen is visible.
    val model by viewModel.observableModel.collectAsStateWithLifecycle()

    // The Scaffold's innerPadding goes to the Column so the list starts below the app bar.
    Scaffold(
        topBar = {
            PodiumAppBar(title = stringResource(id = R.string.bank), onBackPressed = onBackPressed)
        },
        content = { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                LazyColumn(modifier = Modifier.fillMaxWidth()) {
                    // Every row receives the whole model as its state, not just its bank.
                    items(model.accountTypes.verifiedAccounts) { item ->
                        SelectionRowBank(bank = item,
                            state = model,
                            onClickItem = { bank ->
                                bank?.let {
                                    // Null clicks are dropped, so onBankSelection only ever gets a
                                    // bank.
                                    viewModel.onBankSelection(bank)
                                }
                            })
                    }
                }
            }
        })
}
