/*
 * Draws one bank choice in a bank selection list, with the bank name on the left and a radio
 * button on the right, under an 8 dp spacer. A tap on the whole row or on the radio button calls
 * onClickItem with the same bank, so the caller decides what selecting means. The row keeps no
 * state of its own and marks itself selected from the BankSelectionViewState it is given.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.Bank
import com.lanvaria.ionicapp410897.ui.payments.redesign.billingDetails.billingDetailsSelections.BankSelectionViewState
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun SelectionRowBank(
    bank: Bank?,
    state: BankSelectionViewState,
    onClickItem: (selectedBank: Bank?) -> Unit
) {
    // Resolved once and used for both the row and the radio button, so both carry the same
    // accessibility label.
    val contentDescription =
        stringResource(R.string.bank_account_select_description)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // clickable is applied before padding, so the padded area also takes taps. SpaceBetween
        // pushes the name and the radio button to opposite ends.
        Row(
            modifier = Modifier
                .clickable(
                    onClick = { onClickItem(bank) }
                )
                .semantics(mergeDescendants = false) { this.contentDescription = contentDescription }
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null bank shows an empty name but still forwards null to onClickItem when tapped.
            Text(
                text = bank?.bankName ?: "",
                modifier = Modifier.align(Alignment.CenterVertically),
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body2,
            )
            Box(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .height(24.dp)
                    .width(24.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // Selected when bank.bankId equals state.accountUid; for example, a bankId of 7
                // with accountUid 7 fills the button. With a null bank, the left side is null, so
                // it shows selected only when accountUid is also null.
                RadioButton(
                    selected = bank?.bankId == state.accountUid,
                    onClick = {
                        onClickItem(bank)
                    },
                    modifier = Modifier.semantics(mergeDescendants = false) {
                        // Same label as the row.
                        this.contentDescription = contentDescription
                    },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.primary,
                        unselectedColor = ExtendedPodiumTheme.colors.greyLighter
                    )
                )
            }
        }
    }
}
