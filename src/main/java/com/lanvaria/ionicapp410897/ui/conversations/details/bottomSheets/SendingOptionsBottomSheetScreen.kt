/*
 * Renders a bottom sheet with two ways to send a conversation message now and several ways to
 * schedule it for later. The two top rows call onSendClicked with false or true to say whether the
 * conversation should close after sending. The lower section lists preset times from
 * Utils.getDefaultScheduledTimes. Picking one writes that time into the caller-owned selectedDate
 * state and then calls createScheduledMessage. A separate button hands control back through
 * onScheduleCustom.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.bottomSheets

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.scheduledMessages.DefaultScheduledTime
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduleCustomTimeButton
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils

import org.joda.time.DateTime

/**
 * selectedDate belongs to the caller and is shared with it, so a preset pick stays visible there
 * after the sheet is gone. locationName and locationTimezone are only passed through to each
 * DefaultScheduledTime row.
 */
@Composable
fun SendingOptionsBottomSheetScreen(
    onSendClicked: (closeConversation: Boolean) -> Unit,
    onScheduleCustom: () -> Unit,
    createScheduledMessage: (DateTime) -> Unit,
    selectedDate: MutableState<DateTime>,
    locationTimezone: String,
    locationName: String
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ExtendedPodiumTheme.colors.surface)
    ) {

        // This is the drag handle. A null contentDescription leaves it out of accessibility
        // services as decoration.
        Image(
            painter = painterResource(id = R.drawable.ic_bottom_sheet_swipe),
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .align(Alignment.CenterHorizontally)
                .padding(vertical = 10.dp)
        )

        Column {
            // toUpperCase(Locale.current) follows the device locale's casing rules. The send-later
            // header below uses uppercase(), which uses the invariant locale instead.
            Text(
                text = stringResource(R.string.send_options).toUpperCase(Locale.current),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp
                ),
                color = ExtendedPodiumTheme.colors.onFloatingCaptionSurface,
                fontSize = 12.sp,
                fontWeight = FontWeight.W600
            )

            ClickableTextRow(
                R.string.send_message,
                stringResource(id = R.string.send_message_option_description)
            ) {
                // false sends the message and leaves the conversation open.
                onSendClicked(false)
            }
            ClickableTextRow(
                R.string.send_and_close,
                stringResource(id = R.string.send_and_close_conversation_option_description)
            ) {
                // true asks the caller to send and then close the conversation.
                onSendClicked(true)
            }

            Divider()

            Spacer(modifier = Modifier.height(16.dp))

            Text(
                text = stringResource(R.string.send_later).uppercase(),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                ),
                fontWeight = FontWeight.W700,
                style = MaterialTheme.typography.overline
            )
            Spacer(modifier = Modifier.height(16.dp))
            // DateTime() is read again on every recomposition, so the presets are worked out from
            // the moment the sheet is drawn. Null entries in the returned list are skipped by the
            // let.
            Utils.getDefaultScheduledTimes(DateTime()).forEach { timeToScheduledMessage ->
                timeToScheduledMessage?.let { safeTimeToScheduledMessage ->
                    DefaultScheduledTime(
                        safeTimeToScheduledMessage,
                        locationName,
                        locationTimezone
                    ) {
                        // The chosen time is stored in the shared state first.
                        // createScheduledMessage then receives that same value, read back from
                        // selectedDate.
                        selectedDate.value = it
                        createScheduledMessage(selectedDate.value)
                    }
                }
            }
            // No time is passed here. Choosing a custom time is left entirely to the
            // onScheduleCustom handler.
            ScheduleCustomTimeButton(onClick = onScheduleCustom)
            Spacer(modifier = Modifier.height(16.dp))

        }
    }
}

/**
 * The label comes from a string resource id, but the description must already be a resolved
 * string. The caller resolves it with stringResource.
 */
@Composable
private fun ClickableTextRow(
    @StringRes text: Int,
    description: String,
    onClick: () -> Unit
) {
    // The whole 44dp-high, full-width row is the tap target. Its semantics give screen readers the
    // longer description rather than only the short label.
    Row(
        modifier = Modifier.height(44.dp)
            .fillMaxWidth()
            .semantics { contentDescription = description }
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(id = text),
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.body1
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSendingOptionsBottomSheetScreen() {
    // The callbacks here do nothing, so taps in the preview have no effect.
    AppTheme {
        SendingOptionsBottomSheetScreen(
            {},
            {},
            {},
            selectedDate = remember {
                mutableStateOf(DateTime())
            },
            //if Etc/GMT-5 selected -> GMT+5
            locationTimezone = "Etc/GMT-5",
            locationName = "Location"
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun PreviewSendingOptionsBottomSheetScreenOnDark() {
    AppTheme {
        // This preview is the same as the one above except that the Etc offset has the opposite
        // sign.
        SendingOptionsBottomSheetScreen(
            {},
            {},
            {},
            selectedDate = remember {
                mutableStateOf(DateTime())
            },
            //if Etc/GMT+5 selected -> GMT-5
            locationTimezone = "Etc/GMT+5",
            locationName = "Location"
        )
    }
}
