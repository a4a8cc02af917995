package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonColors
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
import com.lanvaria.ionicapp410897.entities.PaymentScheduleFrequency
import com.lanvaria.ionicapp410897.ui.common.PaymentItemDescriptionText
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils
import com.lanvaria.ionicapp410897.utils.formatToString
import com.lanvaria.ionicapp410897.utils.getDayOfMonthSuffix

@Composable
fun PaymentScheduleFooter(state: PaymentScheduleViewState) {
    val footerContent = when (state.paymentScheduleV2.frequency) {
        PaymentScheduleFrequency.WEEKLY -> {
            stringResource(
                R.string.this_payment_will_repeat_on_weekly,
                stringResource(
                    Utils.getDayOfWeekResourceIdFromInt(
                        state.paymentScheduleV2.repeatsOnDay
                    )
                )
            )
        }
        // The day number is shown with its suffix from getDayOfMonthSuffix.
        PaymentScheduleFrequency.MONTHLY -> {
            stringResource(
                R.string.this_payment_will_repeat_on_monthly,
                state.paymentScheduleV2.repeatsOnDay,
                getDayOfMonthSuffix(state.paymentScheduleV2.repeatsOnDay)
            )
        }
        else -> {
            // Other frequencies use the preformatted day text. If that is null, the day is left
            // empty.
            stringResource(
                R.string.this_payment_will_repeat_on_day,
                state.paymentScheduleV2.repeatsOnDayFormatted ?: ""
            )
        }
    }
    // With an end date the suffix starts with a space, as in " until Mar 5, 2025". Without one,
    // the sentence just ends with the period symbol. If formatToString returns null, the date
    // becomes an empty string.
    val untilEndDateContent =
        state.paymentScheduleV2.endDate?.let {
            val endDate = formatToString(it, "MMM d, yyyy")
            " ${stringResource(R.string.until_date, endDate ?: "")}"
        } ?: stringResource(R.string.period_symbol)

    // The sentence is the frequency text followed by the end-date suffix or the period.
    val footerText = footerContent + untilEndDateContent
    val voiceOverFooterContent = stringResource(R.string.payment_schedule_footer)

    Column(
        modifier = Modifier
            .padding(20.dp)
            .semantics {
                // The whole footer gets one fixed description that does not depend on the
                // frequency or the end date.
                contentDescription = voiceOverFooterContent
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PaymentItemDescriptionText(descriptionText = footerText)
    }
}

@Composable
fun FrequencyMenuItem(
    name: String,
    optionName: PaymentScheduleFrequency,
    state: PaymentScheduleViewState,
    onItemClicked: (PaymentScheduleFrequency) -> Unit
) {
    // Selection is read from the state, so a tap only reports optionName through onItemClicked.
    // The button shows as selected only once the state's frequency changes to match.
    val isSelected = state.paymentScheduleV2.frequency == optionName
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics {
                contentDescription = name
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = name, modifier = Modifier.padding(end = 8.dp))
        val radioButtonColors: RadioButtonColors = RadioButtonDefaults.colors(
            selectedColor = MaterialTheme.colors.primary,
            unselectedColor = ExtendedPodiumTheme.colors.greyLighter
        )
        RadioButton(
            selected = isSelected,
            onClick = { onItemClicked(optionName) },
            modifier = Modifier.padding(end = 8.dp),
            colors = radioButtonColors
        )
    }
}
