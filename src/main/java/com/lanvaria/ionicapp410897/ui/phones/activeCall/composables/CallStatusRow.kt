/*
 * Turns an ActiveCallModel into the status line: a fixed phrase for the ringing, reconnecting and
 * transfer states, and a running duration for a connected call. The duration lives in local state
 * and is refreshed once a second by an effect that restarts whenever its start time or the status
 * changes.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallModel
import com.lanvaria.ionicapp410897.ui.phones.activeCall.CallStatus
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.Utils
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.joda.time.Seconds

/**
 * The line under the caller's name: the call's status, or while connected the time on the call
 * (or on hold), counted every second.
 */
@Composable
fun CallStatusRow(state: ActiveCallModel) {
    // On hold, the timer counts from the moment the hold began instead of from the call start.
    val since = if (state.isHold) state.onHoldStartTimeStamp else state.callStartTimeStamp
    var seconds by remember { mutableIntStateOf(0) }
    // Keyed on both values, so going on or off hold restarts counting from the new stamp, and
    // leaving Connected ends the loop.
    LaunchedEffect(since, state.callStatus) {
        while (since != null && state.callStatus == CallStatus.Connected) {
            // Whole seconds from the stamp to now; for example, a start 75 seconds ago gives 75.
            seconds = Seconds.secondsBetween(since, DateTime.now()).seconds
            delay(1000)
        }
    }
    // Any status not listed here shows an empty line.
    val text = when (state.callStatus) {
        CallStatus.Ringing -> stringResource(R.string.ringing)
        CallStatus.Reconnecting -> stringResource(R.string.reconnecting)
        CallStatus.Transferring -> stringResource(R.string.transferring)
        CallStatus.Transferred -> stringResource(R.string.call_transferred)
        CallStatus.Connected -> if (state.isHold) {
            stringResource(R.string.on_hold) + " " + Utils.getFormattingCallDuration(seconds)
        } else {
            Utils.getFormattingCallDuration(seconds)
        }
        else -> ""
    }
    Text(text = text, color = ExtendedPodiumTheme.colors.voiceGreyText, style = MaterialTheme.typography.body2)
}
