/*
 * Renders the bottom-sheet content for acting on an existing scheduled message and for choosing a
 * custom send time. The options sheet is a stateless list of tappable rows; each row only forwards
 * its choice to a caller callback, and the two send rows pass a flag that says whether the
 * conversation is closed as well. The custom sheet reads a date from a caller-owned MutableState,
 * shows its time and date, and hands that value to createScheduledMessage when the button is
 * tapped. The sheet never writes that state, so a value picked in the time or date picker only
 * shows up here once the caller stores it there. Two private helpers draw the plain rows and the
 * bordered time and date fields.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.ThemePreviews
import com.lanvaria.ionicapp410897.utils.toFormattedDateWithDayOfWeekCustomScheduledMessage
import com.lanvaria.ionicapp410897.utils.toFormattedTime

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * Holds no state of its own: dismissing the sheet and doing the actual work are left to the
 * callbacks the caller supplies.
 */
@Composable
fun ScheduledMessagesOptionsBottomSheetScreen(
    onSendClicked: (Boolean) -> Unit,
    onRescheduleMessage: () -> Unit,
    onDeleteScheduledMessage: () -> Unit
) {
    // The surface background and the 48dp bottom padding leave empty space below the last row, and
    // the swipe-handle image sits centred above the rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ExtendedPodiumTheme.colors.surface)
            .padding(bottom = 48.dp),
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_bottom_sheet_swipe),
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 10.dp)
            )

            Column {
                ClickableTextRow(
                    text = R.string.reschedule_message,
                    description = stringResource(id = R.string.reschedule_message_option_description),
                    onClick = {
                        onRescheduleMessage()
                    }
                )

                // The dividers split the rows into three groups: rescheduling, the two send
                // variants, and deletion.
                Divider()

                // Passing false means send only; the next row passes true for send-and-close, so a
                // single callback serves both rows and the caller branches on the flag.
                ClickableTextRow(
                    text = R.string.send_message,
                    description = stringResource(id = R.string.send_message_option_description),
                    onClick = {
                        onSendClicked(false)
                    }
                )

                ClickableTextRow(
                    text = R.string.send_and_close,
                    description = stringResource(id = R.string.send_and_close_conversation_option_description),
                    onClick = {
                        onSendClicked(true)
                    }
                )

                Divider()

                // Deletion goes straight to the callback; this sheet asks for no confirmation.
                ClickableTextRow(
                    text = R.string.delete_scheduled_message,
                    description = stringResource(id = R.string.delete_scheduled_message_option_description),
                    onClick = {
                        onDeleteScheduledMessage()
                    }
                )
            }
        }
    )
}

/**
 * The caller owns selectedDate and drives the pickers; this composable only reads
 * selectedDate.value, so it recomposes whenever the caller replaces that value.
 */
@Composable
fun CustomScheduledMessagesBottomSheetScreen(
    onTimePickerClicked: () -> Unit,
    onDatePickerClicked: () -> Unit,
    createScheduledMessage: (scheduledDate: DateTime) -> Unit,
    selectedDate: MutableState<DateTime>,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = ExtendedPodiumTheme.colors.surface)
            .padding(bottom = 48.dp),
        content = {
            Image(
                painter = painterResource(id = R.drawable.ic_bottom_sheet_swipe),
                contentDescription = null,
                modifier = Modifier
                    .width(40.dp)
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 10.dp)
            )

            Row(
                modifier = Modifier.padding(bottom = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The back arrow does not navigate by itself; it only calls onBackPressed.
                IconButton(onClick = onBackPressed, content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_back_canvas_24),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp)
                    )
                })

                Spacer(modifier = Modifier.width(16.dp))

                Text(
                    text = stringResource(id = R.string.schedule_a_message),
                    style = MaterialTheme.typography.subtitle1
                )
            }

            Divider()

            Spacer(modifier = Modifier.height(24.dp))

            Column {
                // The time is formatted in the device's default zone, so the same DateTime can
                // show a different clock time on devices set to different zones.
                TimeAndDateSelection(
                    text = R.string.time,
                    dateTime = selectedDate.value.toFormattedTime(DateTimeZone.getDefault()),
                    description = stringResource(id = R.string.time),
                    onClick = onTimePickerClicked
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The date line uses the scheduled-message date formatter, which also shows the
                // day of the week, and it passes no zone argument.
                TimeAndDateSelection(
                    text = R.string.date,
                    dateTime = selectedDate.value.toFormattedDateWithDayOfWeekCustomScheduledMessage(),
                    description = stringResource(id = R.string.date),
                    onClick = onDatePickerClicked
                )

                Spacer(modifier = Modifier.height(24.dp))

                // The string is read here because stringResource is composable and the semantics
                // block below is not a composable context.
                val accessibilityDescription = stringResource(id = R.string.schedule_custom_scheduled_message)

                // selectedDate.value is read when the button is clicked rather than when the sheet
                // is composed, so the latest value stored by the caller is what gets scheduled.
                // This code does not check that the date lies in the future.
                Button(
                    onClick = {
                        createScheduledMessage(
                            selectedDate.value
                        )
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp)
                        .padding(start = 24.dp, end = 24.dp)
                        .semantics {
                            contentDescription = accessibilityDescription
                        },
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = ExtendedPodiumTheme.colors.activeButtonBlue
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.schedule_custom_scheduled_message)
                    )
                }
            }
        }
    )
}

/**
 * Draws a 44dp-tall, full-width row whose accessibility description can differ from the visible
 * label. For example, the reschedule row shows one string but announces its longer option
 * description.
 */
@Composable
private fun ClickableTextRow(
    @StringRes text: Int,
    description: String,
    onClick: () -> Unit,
) {
    // clickable comes after fillMaxWidth and height, so the whole 44dp strip is the touch target,
    // not just the text.
    val modifier = Modifier
        .height(44.dp)
        .fillMaxWidth()
        .semantics {
            contentDescription = description
        }
        .clickable { onClick() }

    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(id = text),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Draws a bordered field with a small caption above a preformatted value. The value arrives
 * already formatted, so this helper does not depend on any date type.
 */
@Composable
private fun TimeAndDateSelection(
    @StringRes text: Int,
    dateTime: String,
    description: String,
    onClick: () -> Unit
) {
    // Modifier order matters here: because padding comes first, the 24dp side margins fall outside
    // both the click area and the border, which wrap only the inner box.
    val modifier = Modifier
        .padding(start = 24.dp, end = 24.dp)
        .fillMaxWidth()
        .semantics {
            contentDescription = description
        }
        .clickable { onClick() }
        .border(
            width = 1.dp,
            color = ExtendedPodiumTheme.colors.dateTimeBorder,
            shape = RoundedCornerShape(4.dp)
        )

    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
        ) {
            // The caption reuses the same string resource that the caller also passes as the
            // description, so screen readers announce "Time" or "Date" rather than the value.
            Text(
                text = stringResource(id = text),
                color = ExtendedPodiumTheme.colors.blueText,
                style = MaterialTheme.typography.caption
            )

            Text(
                text = dateTime,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

/**
 * The preview uses no-op callbacks, so tapping a row does nothing.
 */
@ThemePreviews
@Composable
fun PreviewScheduledMessagesOptionsBottomSheetScreen() {
    AppTheme {
        ScheduledMessagesOptionsBottomSheetScreen(
            onSendClicked = {},
            onRescheduleMessage = {},
            onDeleteScheduledMessage = {}
        )
    }
}

@ThemePreviews
@Composable
fun PreviewCustomScheduledMessagesBottomSheetScreen() {
    // The preview starts from DateTime.now(), so the rendered time and date change every time the
    // preview is rebuilt.
    val selectedDate = remember { mutableStateOf(DateTime.now()) }

    AppTheme {
        CustomScheduledMessagesBottomSheetScreen(
            onBackPressed = {},
            onDatePickerClicked = {},
            onTimePickerClicked = {},
            createScheduledMessage = {},
            selectedDate = selectedDate
        )
    }
}
