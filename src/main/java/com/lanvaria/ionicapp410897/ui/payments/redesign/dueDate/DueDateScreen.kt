/*
 * Renders a due-date choice screen where the user picks either no due date or a specific day, and
 * then sets that day with the platform date picker. DueDateScreen lays out an app bar above a
 * centered column that holds DueDateContent, with its two radio rows, and then DueDateWithPicker.
 * Every composable reads the same DueDateScreenModel and reports taps only through callbacks, so
 * the selection on screen changes only when the caller passes in a new model. The picker row shows
 * only while dueDateState is SPECIFIC_DAY, and it returns the chosen date as a ZonedDateTime.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.dueDate

import android.app.DatePickerDialog
import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.DueDateStateV2
import com.lanvaria.ionicapp410897.ui.PodiumAppBar
import com.lanvaria.ionicapp410897.ui.common.BasicPaymentRadioButton
import com.lanvaria.ionicapp410897.ui.common.PaymentItemDescriptionText
import com.lanvaria.ionicapp410897.ui.common.PaymentItemTitleText
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem
import com.lanvaria.ionicapp410897.utils.formatToString
import java.time.ZoneId
import java.time.ZonedDateTime

@Composable
fun DueDateScreen(
    model: DueDateScreenModel,
    onClickSpecificDay: () -> Unit,
    onClickNoDueDate: () -> Unit,
    onClickDueDate: (ZonedDateTime) -> Unit,
    onClickClose: () -> Unit,
) {
    Scaffold(
        topBar = {
            Box(
                Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // Gives the app bar the same 800dp width as the content column, so both line up
                // inside their centered boxes; on a narrower screen the parent's maximum width
                // limits it.
                Box(Modifier.width(800.dp)) {
                    PodiumAppBar(
                        title = stringResource(R.string.due_date),
                        onBackPressed = onClickClose,
                        elevation = 0.dp,
                    )
                }
            }
        },
    ) {
        Box(
            Modifier
                .padding(top = 8.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // padding(it) applies the Scaffold's content padding, which keeps the column below the
            // top bar instead of under it.
            Column(
                Modifier
                    .padding(it)
                    .fillMaxHeight()
                    .width(800.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Divider(
                    color = PodiumDesignSystem.colors.surface.primary.pageDivider,
                )
                // DueDateContent takes the no-due-date callback before the specific-day one, so
                // the argument order here is what routes onClickNoDueDate and onClickSpecificDay
                // to the right rows.
                DueDateContent(model, onClickNoDueDate, onClickSpecificDay)
                Divider(
                    color = PodiumDesignSystem.colors.surface.primary.pageDivider,
                )
                // Takes up no space unless the model is in SPECIFIC_DAY, so the second divider is
                // the last thing shown in the other states.
                DueDateWithPicker(model, onClickDueDate)
            }
        }
    }
}

@Composable
fun DueDateContent(
    state: DueDateScreenModel,
    noDueDateClicked: () -> Unit,
    dueDateClicked: () -> Unit,
) {
    Column(
        Modifier
            .padding(start = 20.dp)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(20.dp))
        PaymentItemTitleText(stringResource(R.string.due_date))
        Spacer(Modifier.height(20.dp))
        NoDueDateRow(state, noDueDateClicked)
        DueDateRow(state, dueDateClicked)
    }
}

@Composable
fun NoDueDateRow(state: DueDateScreenModel, onRowClicked: () -> Unit) {
    // Read here rather than inside the semantics block, because stringResource is composable and
    // the semantics lambda is not.
    val contentDesc = stringResource(R.string.no_due_date)

    // Both the row and its radio button call onRowClicked, so a tap anywhere on the row has the
    // same effect. The button is checked only when dueDateState is NO_DUE_DATE.
    Row(
        modifier = Modifier
            .clickable(onClick = onRowClicked)
            .semantics { contentDescription = contentDesc }
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PaymentItemTitleText(stringResource(R.string.no_due_date))
            PaymentItemDescriptionText(stringResource(R.string.payment_can_be_made_anytime))
        }

        BasicPaymentRadioButton(
            isSelected = state.dueDateState == DueDateStateV2.NO_DUE_DATE,
            onItemClicked = onRowClicked,
        )
    }
}

@Composable
fun DueDateRow(state: DueDateScreenModel, onRowClicked: () -> Unit) {
    val contentDesc = stringResource(R.string.on_selected_date)

    Row(
        modifier = Modifier
            .clickable(onClick = onRowClicked)
            .semantics { contentDescription = contentDesc }
            .fillMaxWidth()
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f, false),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PaymentItemTitleText(stringResource(R.string.due_on_selected_date))
            PaymentItemDescriptionText(stringResource(R.string.payment_must_be_made_on_selected_date))
        }
        BasicPaymentRadioButton(
            isSelected = state.dueDateState == DueDateStateV2.SPECIFIC_DAY,
            onItemClicked = onRowClicked,
        )
    }
}

@Composable
fun DueDateWithPicker(
    state: DueDateScreenModel,
    onItemClicked: (ZonedDateTime) -> Unit,
) {
    val dueDate = stringResource(R.string.due_date)
    val context = LocalContext.current
    val now = ZonedDateTime.now()
    // The picker opens on the model's dueDate if one is set. All three fields come from that one
    // value, so a null dueDate makes every one of them fall back to today's date.
    val year = state.dueDate?.year ?: now.year
    val month = state.dueDate?.monthValue ?: now.monthValue
    val day = state.dueDate?.dayOfMonth ?: now.dayOfMonth

    // A new dialog is built on each recomposition of this function, and it only appears when the
    // row below is tapped.
    val dialog = DatePickerDialog(
        context,
        { _, i, i2, i3 ->
            // DatePicker months are 0-indexed.
            val selectedDate =
                ZonedDateTime.of(i, i2 + 1, i3, 23, 59, 59, 0, ZoneId.systemDefault())
            // The chosen day is sent at 23:59:59 in the device's time zone, so the value marks the
            // last second of that day. For example, a pick of year 2030, picker month 0 and day 5
            // becomes January 5, 2030 at 23:59:59.
            onItemClicked(selectedDate)
        },
        year,
        month - 1,
        day,
    )

    // keeps the current day selectable
    dialog.datePicker.minDate = System.currentTimeMillis() - 1000

    // The row slides in or out whenever dueDateState changes to or from SPECIFIC_DAY, and it is
    // kept out of the layout while hidden.
    AnimatedVisibility(visible = state.dueDateState == DueDateStateV2.SPECIFIC_DAY) {
        Row(
            modifier = Modifier
                .clickable(onClick = {
                    dialog.show()
                })
                .semantics(
                    properties = {
                        contentDescription = dueDate
                    },
                )
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Column(
                Modifier
                    .padding(start = 20.dp, top = 26.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                PaymentItemTitleText(stringResource(R.string.due_date))
                // Shows the date in "MMM d, yyyy" form. If dueDate is still null, the description
                // is left empty.
                PaymentItemDescriptionText(
                    state.dueDate?.formatToString("MMM d, yyyy") ?: "",
                )
            }
        }
    }
}

@Composable
private fun PaymentScheduleContentPreview() {
    AppTheme {
    }
}
