package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentSchedule

import android.app.DatePickerDialog
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.common.PaymentItemDescriptionText
import com.lanvaria.ionicapp410897.ui.common.PaymentItemTitleText
import com.lanvaria.ionicapp410897.utils.formatToString
import org.joda.time.DateTime

@Composable
private fun rememberDatePicker(
    state: PaymentScheduleViewState,
    onItemClicked: (DateTime) -> Unit,
): DatePickerDialog {
    val context = LocalContext.current
    val now = DateTime()
    // The listener is rebuilt only when the callback instance changes.
    val onDateSet = remember(onItemClicked) {
        DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
            // The picker's month is zero-based; the chosen date is taken at the end of that day
            onItemClicked(DateTime(year, month + 1, dayOfMonth, 23, 59))
        }
    }

    // With no end date set, the picker opens on today. Joda months run 1 to 12, so March (3) is
    // passed to the dialog as 2.
    val year = state.paymentScheduleV2.endDate?.year ?: now.year
    val month = state.paymentScheduleV2.endDate?.monthOfYear ?: now.monthOfYear
    val day = state.paymentScheduleV2.endDate?.dayOfMonth ?: now.dayOfMonth

    // Built once and kept across recompositions, so the starting date and listener come from the
    // first composition; later changes to the end date or callback do not reach this dialog.
    val datePickerDialog = remember {
        DatePickerDialog(
            context,
            onDateSet,
            year,
            month - 1,
            day,
        ).apply {
            // Dates before today cannot be picked
            datePicker.minDate = System.currentTimeMillis() - 1000
        }
    }
    return datePickerDialog
}

@Composable
fun EndDateRow(
    state: PaymentScheduleViewState,
    onItemClicked: (DateTime) -> Unit,
) {
    // The dialog is created even while the row is hidden, so it exists before an end date is set.
    val datePicker = rememberDatePicker(state, onItemClicked)
    val endDate = stringResource(id = R.string.end_date)
    AnimatedVisibility(
        state.paymentScheduleV2.endDate != null,
    ) {
        Row(
            modifier = Modifier
                .clickable(
                    onClick = { datePicker.show() },
                )
                .semantics(mergeDescendants = false) {
                    contentDescription = endDate
                }
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PaymentItemTitleText(stringResource(R.string.end_date))
                // During the exit animation the end date can already be null, so an empty string
                // is shown rather than failing.
                PaymentItemDescriptionText(
                    state.paymentScheduleV2.endDate?.formatToString("MMM d, yyyy") ?: "",
                )
            }
        }
    }
}
