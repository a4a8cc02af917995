/*
 * Renders the top row of an active call screen, with a status line and a formatted phone number on
 * the left and an action button on the right. The status text reads a locally remembered copy of
 * the call status, which an effect updates from the model so that a transferred call keeps its
 * label after it disconnects. The button and its icon read the live status instead, so they switch
 * from minimize to close on disconnect.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallModel
import com.lanvaria.ionicapp410897.ui.phones.activeCall.CallStatus
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

@Composable
fun ActiveCallLocation(
    modifier: Modifier = Modifier,
    state: ActiveCallModel,
    location: LocationModel,
    voicePhoneNumber: VoicePhoneNumberEntity?,
    onClickMinimize: () -> Unit,
    onClickClose: () -> Unit,
) {
    // Seeded once from the first status and kept across recompositions; after that, only the
    // effect below changes it.
    var displayedCallStatus by remember {
        mutableStateOf(state.callStatus)
    }

    // Keep showing "transferred" when a transferred call later disconnects
    LaunchedEffect(state.callStatus) {
        // Example: the status goes Transferred and then Disconnected, so the label stays on
        // call_transferred, while the button below already shows close.
        if (state.callStatus == CallStatus.Disconnected && displayedCallStatus == CallStatus.Transferred) {
            return@LaunchedEffect
        }
        displayedCallStatus = state.callStatus
    }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives this column all the width the fixed-size button leaves, which keeps the
        // button at the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every status other than Transferred and Disconnected falls to the last branch and
            // shows the location's name.
            val status = when (displayedCallStatus) {
                CallStatus.Transferred -> stringResource(R.string.call_transferred)
                CallStatus.Disconnected -> stringResource(R.string.call_ended)
                else -> stringResource(R.string.active_call_from, location.name)
            }
            Text(
                text = status,
                modifier = Modifier
                    .padding(start = 24.dp, top = 10.dp, end = 24.dp),
                color = Color.White,
                style = MaterialTheme.typography.body2
            )

            // The voice number is used whenever the entity is present; otherwise the location's
            // own number is shown.
            val phoneNumber = voicePhoneNumber?.number ?: location.phoneNumber
            // A null from the formatter becomes an empty string, so the row is still laid out but
            // shows nothing.
            val formattedNumber = PhoneNumberFormatter.format(phoneNumber) ?: ""
            Text(
                text = formattedNumber,
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp),
                color = ExtendedPodiumTheme.colors.voiceGreyText,
                style = MaterialTheme.typography.body2
            )
        }
        // This uses the live status, not the displayed one, so after a transfer and disconnect the
        // button closes the screen.
        IconButton(
            onClick = if (state.callStatus == CallStatus.Disconnected) onClickClose else onClickMinimize,
            modifier = Modifier
                .size(48.dp)
                .padding(top = 10.dp, end = 10.dp)
        ) {
            Icon(
                painter = painterResource(
                    id = if (state.callStatus == CallStatus.Disconnected) R.drawable.ic_close else R.drawable.ic_minimize
                ),
                contentDescription = null,
                tint = Color.White,
            )
        }
    }
}
