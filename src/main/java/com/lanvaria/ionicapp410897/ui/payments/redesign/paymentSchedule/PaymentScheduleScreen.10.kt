package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.entities.PaymentDuration
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import java.time.ZonedDateTime

// Menu rows for choosing a payment duration and a weekly repeat day.
@Composable
fun DurationMenuItem(name: String, optionName: PaymentDuration, state: PaymentScheduleViewState, onItemClicked: (PaymentDuration) -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .semantics {
            contentDescription = name
        }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = name)
        // The selection comes only from the view state, so a click stays unselected until
        // onItemClicked updates the duration in that state.
        RadioButton(
            selected = state.paymentScheduleV2.duration == optionName, onClick = {
                onItemClicked(optionName)
            }, modifier = Modifier.padding(end = 8.dp), colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.primary,
                unselectedColor = ExtendedPodiumTheme.colors.greyLighter
            )
        )
    }
}

@Composable
fun WeeklyFrequencyMenuItem(name: String, repeatDayOfWeek: Int, state: PaymentScheduleViewState, onItemClicked: (Int) -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .semantics {
            contentDescription = name
        }, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text(text = name)
        // Selected only when the stored repeat day equals this row's Int, so at most one weekly
        // row is checked for a given state.
        RadioButton(
            selected = state.paymentScheduleV2.repeatsOnDay == repeatDayOfWeek, onClick = {
                onItemClicked(repeatDayOfWeek)
            }, modifier = Modifier.padding(end = 8.dp), colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colors.primary,
                unselectedColor = ExtendedPodiumTheme.colors.greyLighter
            )
        )
    }
}

@Preview
@Composable
private fun PaymentScheduleContentPreview() {
    AppTheme {
        // All callbacks are no-ops, so interacting with the preview never changes the state.
        PaymentScheduleContent(paymentScheduleViewState = PaymentScheduleViewState(businessProfile = null,
            state = object : PaymentState {
                // Every getter in this PaymentState throws NotImplementedError, so the preview
                // renders only while the content reads none of these properties.
                override val startDate: ZonedDateTime
                    get() = TODO("Not yet implemented")
                override val endDate: ZonedDateTime
                    get() = TODO("Not yet implemented")
                override val isOpened: Boolean
                    get() = TODO("Not yet implemented")
                override val paymentMethod: PaymentMethod
                    get() = TODO("Not yet implemented")
            },
            isValid = false,
            paymentScheduleV2 = PaymentScheduleV2(),
            validateForm = false
        ), onDurationChange = {

        }, onBackPressed = {

        }, reviewPressed = {

        }, onStartDateChanged = { _, _, _ ->
        }, onNumberOfCyclesChanged = {

        }, onRepeatsOnDayOfWeekMonday = {

        }, onRepeatsOnDayOfWeekTuesday = {

        }, onRepeatsOnDayOfWeekWednesday = {

        }, onRepeatsOnDayOfWeekThursday = {

        }, onRepeatsOnDayOfWeekFriday = {

        }, onRepeatsOnDayOfWeekSaturday = {

        }, onRepeatsOnDayOfWeekSunday = {

        }, onRepeatsOnDateChanged = {

        })
    }
}
