package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.Schedule
import com.lanvaria.ionicapp410897.ui.common.PaymentItemDescriptionText
import com.lanvaria.ionicapp410897.ui.common.PaymentItemTitleText
import com.lanvaria.ionicapp410897.ui.common.BasicPaymentRadioButton

// OneTimePaymentRow: a row for the one-time payment option,
// with a clickable, labelled area, a title and description, and a radio button
// that reflects whether the schedule is ONE_TIME.
@Composable
fun OneTimePaymentRow(
    state: PaymentScheduleViewState,
    onItemClicked: () -> Unit,
) {
    val accessibilityLabel: String = stringResource(id = R.string.one_time)
    // Keyed on onItemClicked so the click lambda keeps its identity across recompositions until
    // the callback itself changes.
    val onClick: () -> Unit = remember(onItemClicked) { { onItemClicked() } }
    // Rebuilt only when the label changes, for example after a locale switch.
    val semanticsModifier: SemanticsPropertyReceiver.() -> Unit =
        remember(accessibilityLabel) {
            {
                contentDescription = accessibilityLabel
            }
        }

    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .semantics(properties = semanticsModifier)
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight with fill = false caps this column at the width left after the radio button, so
        // long text wraps instead of pushing the button off the row, while short text keeps its
        // natural width.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PaymentItemTitleText(title = stringResource(id = R.string.one_time))
            PaymentItemDescriptionText(
                description = stringResource(id = R.string.this_payment_will_happen_once)
            )
        }
        // Same callback as the row, so tapping either gives one action. Any schedule other than
        // ONE_TIME leaves it unselected.
        BasicPaymentRadioButton(
            selected = state.paymentScheduleV2.schedule == Schedule.ONE_TIME,
            onClick = onItemClicked,
        )
    }
}
