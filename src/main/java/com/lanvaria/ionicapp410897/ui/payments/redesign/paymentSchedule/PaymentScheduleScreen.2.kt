package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.PaymentDuration
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import com.lanvaria.ionicapp410897.ui.common.PaymentItemTitleText
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import org.joda.time.DateTime


/**
 * Rows appear in call order, one-time above recurring.
 */
@Composable
fun PaymentScheduleContent(
    state: PaymentScheduleViewState,
    onOneTimeClicked: () -> Unit,
    onRecurringClicked: () -> Unit
) {
    // Padding comes before verticalScroll, so the start inset stays outside the scrolling area.
    // Only the start edge is padded, so rows run to the right edge.
    Column(modifier = Modifier.padding(start = 20.dp).verticalScroll(rememberScrollState())) {
        Spacer(modifier = Modifier.height(20.dp))
        PaymentItemTitleText(text = stringResource(R.string.schedule))
        Spacer(modifier = Modifier.height(20.dp))
        OneTimePaymentRow(
            state = state,
            onItemClicked = onOneTimeClicked
        )

        RecurringPaymentRow(
            state = state,
            onItemClicked = onRecurringClicked
        )
    }
}

/**
 * Holds no state of its own. Each row gets the whole view state and passes the chosen value up
 * through its callback.
 */
@Composable
fun AdditionalOptions(
    state: PaymentScheduleViewState,
    onFrequencyClicked: (PaymentScheduleFrequency) -> Unit,
    onRepeatsOnClicked: (Int) -> Unit,
    onDurationClicked: (PaymentDuration) -> Unit,
    onEndDateClicked: (DateTime) -> Unit
) {
    // Unlike PaymentScheduleContent, this column does not scroll.
    Column(
        modifier = Modifier
    ) {
        Column(modifier = Modifier.padding(20.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            PaymentItemTitleText(text = stringResource(R.string.additional_options))
            Spacer(modifier = Modifier.height(20.dp))

            FrequencyRow(
                state = state,
                onItemClicked = onFrequencyClicked
            )

            RepeatOnRow(
                state = state,
                onItemClicked = onRepeatsOnClicked
            )
            DurationRow(
                state = state,
                onItemClicked = onDurationClicked
            )
            EndDateRow(
                state = state,
                onItemClicked = onEndDateClicked
            )
        }
        // The divider and footer sit outside the padded inner column, so they span the full width.
        Divider(
            color = ExtendedPodiumTheme.colors.divider
        )
        PaymentScheduleFooter(
            state = state
        )
    }
}
