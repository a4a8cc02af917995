package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import com.lanvaria.ionicapp410897.ui.common.PaymentItemDescriptionText
import com.lanvaria.ionicapp410897.ui.common.PaymentItemTitleText

/**
 * Shows the current payment frequency and opens a menu of the four frequencies when the row is
 * tapped. The chosen value is only passed to onItemClicked; the caller must update state for the
 * new choice to show here.
 */
@Composable
fun FrequencyRow(
    state: PaymentScheduleViewState,
    onItemClicked: (PaymentScheduleFrequency) -> Unit
) {
    // Plain remember keeps the menu's open state across recompositions but not across activity
    // recreation, so the menu comes back closed.
    val isFrequencySelectionExpanded = remember { mutableStateOf(false) }
    val selectedFrequency = state.paymentScheduleV2.frequency
    // This when has no else branch, so a new PaymentScheduleFrequency value fails to compile here.
    // The menu below lists each value by hand, so it also needs a new item, and nothing will flag
    // that.
    val frequencyOptionTitle = when (selectedFrequency) {
        PaymentScheduleFrequency.WEEKLY -> stringResource(R.string.weekly)
        PaymentScheduleFrequency.MONTHLY -> stringResource(R.string.monthly)
        PaymentScheduleFrequency.QUARTERLY -> stringResource(R.string.quarterly)
        PaymentScheduleFrequency.YEARLY -> stringResource(R.string.yearly)
    }
    val frequencyLabel = stringResource(R.string.frequency)
    Row(
        modifier = Modifier
            .clickable {
                isFrequencySelectionExpanded.value = true
            }
            .semantics { contentDescription = frequencyLabel }
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth().weight(1f, fill = false)) {
            PaymentItemTitleText(stringResource(R.string.frequency))
            PaymentItemDescriptionText(frequencyOptionTitle)
        }

        // Placed inside the Row, so the menu opens anchored to this row.
        DropdownMenu(
            expanded = isFrequencySelectionExpanded.value,
            onDismissRequest = { isFrequencySelectionExpanded.value = false }
        ) {
            // Each item reports its value and then closes the menu; the check mark follows state,
            // not the tap.
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentScheduleFrequency.WEEKLY)
                    isFrequencySelectionExpanded.value = false
                },
                content = {
                    PaymentScheduleDropdownMenuItem(
                        title = stringResource(R.string.weekly),
                        isSelected = state.paymentScheduleV2.frequency == PaymentScheduleFrequency.WEEKLY
                    )
                }
            )
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentScheduleFrequency.MONTHLY)
                    isFrequencySelectionExpanded.value = false
                },
                content = {
                    PaymentScheduleDropdownMenuItem(
                        title = stringResource(R.string.monthly),
                        isSelected = state.paymentScheduleV2.frequency == PaymentScheduleFrequency.MONTHLY
                    )
                }
            )
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentScheduleFrequency.QUARTERLY)
                    isFrequencySelectionExpanded.value = false
                },
                content = {
                    PaymentScheduleDropdownMenuItem(
                        title = stringResource(R.string.quarterly),
                        isSelected = state.paymentScheduleV2.frequency == PaymentScheduleFrequency.QUARTERLY
                    )
                }
            )
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentScheduleFrequency.YEARLY)
                    isFrequencySelectionExpanded.value = false
                },
                content = {
                    PaymentScheduleDropdownMenuItem(
                        title = stringResource(R.string.yearly),
                        isSelected = state.paymentScheduleV2.frequency == PaymentScheduleFrequency.YEARLY
                    )
                }
            )
        }
    }
}
