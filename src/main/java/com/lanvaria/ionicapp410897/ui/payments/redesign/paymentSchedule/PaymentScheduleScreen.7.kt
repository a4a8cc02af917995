package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.PaymentDuration
import com.lanvaria.ionicapp410897.ui.common.PaymentItemDescriptionText
import com.lanvaria.ionicapp410897.ui.common.PaymentItemTitleText

/**
 * Row showing the chosen payment duration; tapping it opens a menu to pick another one.
 */
@Composable
fun DurationRow(
    state: PaymentScheduleViewState,
    onItemClicked: (PaymentDuration) -> Unit
) {
    // Open/closed state is local to this row; plain remember means a configuration change closes
    // the menu.
    val selectionExpanded = remember {
        mutableStateOf(false)
    }
    // Every duration except NO_END_DATE shows the "on selected date" label, so a new
    // PaymentDuration value would show that text too.
    val duration = when (state.paymentScheduleV2.duration) {
        PaymentDuration.NO_END_DATE -> stringResource(id = R.string.no_end_date)
        else -> stringResource(id = R.string.on_selected_date)
    }
    // stringResource is composable and cannot be called inside the semantics lambda, so the label
    // is resolved here first.
    val durationRowContentDescription = stringResource(id = R.string.duration)
    Row(
        modifier = Modifier
            .clickable { selectionExpanded.value = true }
            .semantics {
                contentDescription = durationRowContentDescription
            }
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PaymentItemTitleText(title = stringResource(id = R.string.duration))
            PaymentItemDescriptionText(description = duration)
        }
        // The menu sits inside the Row so it opens anchored to the row that was tapped.
        DropdownMenu(
            expanded = selectionExpanded.value,
            onDismissRequest = { selectionExpanded.value = false }
        ) {
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentDuration.NO_END_DATE)
                    selectionExpanded.value = false
                }
            ) {
                // The radio button repeats the item's action so that tapping the radio itself also
                // selects and closes. Its checked mark follows the state passed in, so it changes
                // only after the caller updates that state from onItemClicked.
                RadioButton(
                    selected = state.paymentScheduleV2.duration == PaymentDuration.NO_END_DATE,
                    onClick = {
                        onItemClicked(PaymentDuration.NO_END_DATE)
                        selectionExpanded.value = false
                    }
                )
                Text(text = stringResource(id = R.string.no_end_date))
            }
            DropdownMenuItem(
                onClick = {
                    onItemClicked(PaymentDuration.ON_SELECTED_DATE)
                    selectionExpanded.value = false
                }
            ) {
                RadioButton(
                    selected = state.paymentScheduleV2.duration == PaymentDuration.ON_SELECTED_DATE,
                    onClick = {
                        onItemClicked(PaymentDuration.ON_SELECTED_DATE)
                        selectionExpanded.value = false
                    }
                )
                Text(text = stringResource(id = R.string.on_selected_date))
            }
        }
    }
}
