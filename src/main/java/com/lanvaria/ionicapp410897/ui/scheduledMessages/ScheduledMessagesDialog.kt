/*
 * Compose UI for choosing when a scheduled message is sent. It offers a preset-time row, which
 * adds a second line with that time in a location's timezone when it differs from the device's. It
 * also offers a custom-time button and date and time dialogs that wrap the platform CalendarView
 * and TimePicker. Each dialog copies the caller's selectedDate into a remembered tempDate, and the
 * embedded view writes edits only into tempDate. DialogNavButtons copies tempDate back to
 * selectedDate only on OK. Cancel, OK and dismissing outside the dialog all set dialogState to
 * null.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import android.widget.CalendarView
import android.widget.TimePicker
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.conversations.details.composables.ScheduleMessageDialogType
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.formatToString
import com.lanvaria.ionicapp410897.utils.toFormattedTime
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Composable
fun DefaultScheduledTime(
    dateTime: DateTime,
    locationName: String,
    locationTimezone: String,
    onClick: (DateTime) -> Unit
) {
    // Captured once per composition so both label choices below compare against the same moment.
    val currentDateTime = DateTime()
    // Only the day of month is compared, so any dateTime whose day differs from today's gets the
    // "tomorrow" label. For example, now on the 14th and dateTime on the 15th gives
    // tomorrow_at_scheduled_message.
    val todayWithScheduledTimeContentDescription = when {
        currentDateTime.dayOfMonth != dateTime.dayOfMonth ->
            stringResource(R.string.tomorrow_at_scheduled_message)
        // hourOfDay is read in dateTime's own zone. 12:00 to 12:59 gives the noon label, 13 and
        // later the evening label, and anything before 12 the plain "today" label.
        dateTime.hourOfDay == 12 ->
            stringResource(R.string.later_today_scheduled_message)
        dateTime.hourOfDay > 12 ->
            stringResource(R.string.this_evening_scheduled_message)
        else -> stringResource(R.string.today_at_scheduled_message)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics { contentDescription = todayWithScheduledTimeContentDescription }
            .clickable { onClick(dateTime) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
                end = 0.dp,
                bottom = 12.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val defaultTimezone = DateTimeZone.getDefault()
            val formattedDefaultTime = dateTime.toFormattedTime(defaultTimezone)
            // Same branch order as the accessibility label above, but these visible strings embed
            // the formatted time, except the noon branch, which takes no argument.
            val todayWithScheduledTimeDescription = when {
                currentDateTime.dayOfMonth != dateTime.dayOfMonth ->
                    stringResource(R.string.tomorrow_with_time, formattedDefaultTime)
                dateTime.hourOfDay == 12 ->
                    stringResource(R.string.later_today_noon)
                dateTime.hourOfDay > 12 ->
                    stringResource(
                        R.string.later_this_evening_with_time,
                        formattedDefaultTime
                    )
                else -> stringResource(R.string.today_with_time, formattedDefaultTime)
            }
            Text(
                text = todayWithScheduledTimeDescription,
                style = MaterialTheme.typography.body1
            )
            // Compares the device zone's ID string with locationTimezone. If they match, the
            // second line with the location's time is not shown.
            val systemDefaultTimezone = DateTime.now().zone.toString()
            if (systemDefaultTimezone != locationTimezone) {
                // java.util.TimeZone.getTimeZone falls back to GMT for an ID it does not
                // recognise, so an unknown locationTimezone renders as GMT time.
                val timezoneForUser = DateTimeZone.forTimeZone(TimeZone.getTimeZone(locationTimezone))
                // withZone keeps the same instant and only changes the zone used to read fields,
                // so both lines describe one moment.
                val timeForUser = dateTime.withZone(timezoneForUser)
                val formattedTime = timeForUser.toFormattedTime(timezoneForUser)
                val formattedTimeString = stringResource(
                    R.string.time_for_location,
                    formattedTime,
                    locationName
                )
                Text(
                    text = formattedTimeString,
                    color = ExtendedPodiumTheme.colors.podiumBodyGray,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

@Composable
fun ScheduleCustomTimeButton(onClick: () -> Unit) {
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable semantics lambda.
    val contentDescription = stringResource(R.string.create_custom_scheduled_message)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .semantics { this.contentDescription = contentDescription },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacers sit inside the clickable column, so the 16dp bands above and below the text
        // are also tappable.
        Spacer(Modifier.height(16.dp))
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(R.string.custom_date_time),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.body1
            )
        }
        Spacer(Modifier.height(16.dp))
    }
}

// Sp size that ignores the user's font scale setting
val Int.nonScaledSp: TextUnit
    /**
     * Dividing by fontScale cancels the scaling sp applies. For example, 34 at fontScale 1.3
     * becomes about 26.15sp, which renders at the same size as 34sp at scale 1.0.
     */
    @Composable
    get() = (this / LocalDensity.current.fontScale).sp

@Composable
fun DatePickerDialog(
    dialogState: MutableState<ScheduleMessageDialogType?>,
    selectedDate: MutableState<DateTime>
) {
    // remember has no key, so tempDate takes selectedDate's value when the dialog first composes.
    // It then keeps its own edits across recompositions, and later changes to selectedDate are not
    // picked up while the dialog stays composed.
    val tempDate = remember { mutableStateOf(selectedDate.value) }
    Dialog(onDismissRequest = { dialogState.value = null }) {
        Box(
            modifier = Modifier.padding(horizontal = 32.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colors.surface,
                        shape = RoundedCornerShape(16.dp)
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    modifier = Modifier
                        .defaultMinSize(minHeight = 72.dp)
                        .fillMaxWidth()
                        .background(
                            color = MaterialTheme.colors.primary,
                            shape = RoundedCornerShape(
                                topStart = 16.dp,
                                topEnd = 16.dp
                            )
                        )
                        .padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The header reads tempDate, so the year and date update live as the calendar
                    // selection changes.
                    Text(
                        text = tempDate.value.year.toString(),
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.caption
                    )
                    Text(
                        text = tempDate.value.formatToString("EE, MMM d") ?: "",
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.h4.copy(fontSize = 34.nonScaledSp)
                    )
                }
                // Given tempDate rather than selectedDate, so calendar taps stay provisional until
                // OK.
                CustomCalendarView(tempDate)
                Spacer(Modifier.size(8.dp))
                DialogNavButtons(
                    dialogState,
                    selectedDate,
                    tempDate,
                    Modifier.align(Alignment.End)
                )
            }
        }
    }
}

@Composable
fun DialogNavButtons(
    dialogState: MutableState<ScheduleMessageDialogType?>,
    selectedDate: MutableState<DateTime>,
    tempDate: MutableState<DateTime>,
    modifier: Modifier = Modifier
) {
    // Labels are resolved outside the semantics lambdas below, since stringResource cannot run
    // there.
    val cancelLabel = stringResource(R.string.cancel_scheduled_message_custom)
    val okLabel = stringResource(R.string.ok_scheduled_message_custom)
    Row(
        modifier = modifier.padding(end = 16.dp, bottom = 16.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Cancel only clears dialogState, leaving selectedDate untouched; tempDate's edits are
        // dropped with the dialog.
        TextButton(
            onClick = {
                dialogState.value = null
            },
            modifier = Modifier.semantics {
                contentDescription = cancelLabel
            }
        ) {
            Text(text = stringResource(R.string.cancel_scheduled_message_custom))
        }
        // OK copies the pending value before clearing dialogState, so selectedDate already holds
        // the new value when the dialog closes.
        TextButton(
            onClick = {
                selectedDate.value = tempDate.value
                dialogState.value = null
            },
            modifier = Modifier.semantics {
                contentDescription = okLabel
            }
        ) {
            Text(text = stringResource(R.string.ok_scheduled_message_custom))
        }
    }
}

@Composable
fun CustomCalendarView(selectedDate: MutableState<DateTime>) {
    // The factory creates the CalendarView once. update runs after that and again whenever state
    // it reads, here selectedDate.value, changes.
    AndroidView(
        factory = { context ->
            CalendarView(context)
        },
        update = { view ->
            view.minDate = DateTime().millis
            view.maxDate = DateTime().plusYears(1).plusDays(175).millis
            view.date = selectedDate.value.millis
            view.setOnDateChangeListener { _, year, month, dayOfMonth ->
                selectedDate.value = selectedDate.value.withMonthOfYear(month + 1).withYear(year).withDayOfMonth(dayOfMonth)
                // Writes the stored instant back so the view's date matches the value kept in
                // state.
                view.date = selectedDate.value.millis
            }
        }
    )
}

@Composable
fun TimePickerDialog(
    dialogState: MutableState<ScheduleMessageDialogType?>,
    selectedDate: MutableState<DateTime>
) {
    // Same provisional-copy pattern as DatePickerDialog: TimePicker edits land in tempDate until
    // OK copies them out.
    val tempDate = remember { mutableStateOf(selectedDate.value) }
    Dialog(onDismissRequest = { dialogState.value = null }) {
        Column(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.surface,
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(
                    RoundedCornerShape(
                        topStart = 16.dp,
                        topEnd = 16.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Edits tempDate only; DialogNavButtons decides whether they reach selectedDate.
            CustomTimeView(tempDate)
            Spacer(Modifier.size(8.dp))
            DialogNavButtons(
                dialogState,
                selectedDate,
                tempDate,
                Modifier.align(Alignment.End)
            )
        }
    }
}

@Composable
fun CustomTimeView(selectedDate: MutableState<DateTime>) {
    AndroidView(
        factory = { context ->
            TimePicker(context)
        },
        update = { view ->
            view.hour = selectedDate.value.hourOfDay
            view.minute = selectedDate.value.minuteOfHour
            view.setOnTimeChangedListener { _, hour, minute ->
                selectedDate.value = selectedDate.value.withHourOfDay(hour).withMinuteOfHour(minute)
            }
        }
    )
}
