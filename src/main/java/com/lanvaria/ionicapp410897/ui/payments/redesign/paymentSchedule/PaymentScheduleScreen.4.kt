package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.Schedule
import com.lanvaria.ionicapp410897.ui.common.BasicPaymentRadioButton
import com.lanvaria.ionicapp410897.ui.common.PaymentItemDescriptionText
import com.lanvaria.ionicapp410897.ui.common.PaymentItemTitleText

// Row for the recurring payment option: clickable, labelled for accessibility,
// with a radio button showing whether the recurring schedule is selected.
@Composable
fun RecurringPaymentRow(
    state: PaymentScheduleViewState,
    onItemClicked: () -> Unit,
) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics block.
    val accessibilityRecurring = stringResource(id = R.string.recurring)
    Row(
        modifier = Modifier
            .clickable { onItemClicked() }
            .semantics(mergeDescendants = false) {
                // With mergeDescendants false, the texts and the button keep their own semantics
                // nodes.
                contentDescription = accessibilityRecurring
            }
            .fillMaxWidth()
            .padding(vertical = 12.dp, horizontal = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight lets the radio button be measured first, so long text wraps inside the
        // remaining width instead of pushing the button off the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PaymentItemTitleText(text = stringResource(id = R.string.recurring))
            PaymentItemDescriptionText(text = stringResource(id = R.string.payment_will_happen_on_a_schedule))
        }
        // Shares the row's callback, so tapping the button or the row does the same thing. Any
        // schedule other than RECURRING shows it unselected.
        BasicPaymentRadioButton(
            selected = state.paymentScheduleV2.schedule == Schedule.RECURRING,
            onClick = onItemClicked
        )
    }
}
