/*
 * Draws one row for a call on hold: an avatar with a name and subtitle, an optional on-hold tag, a
 * running hold timer, and an optional radio button for choosing the active call. CallOnHoldRow
 * picks the display name and passes it, with the number and location name, to ContactRow.
 * ContactRow chooses the avatar content by comparing that name with the same anonymous-caller
 * string, so the two must stay in step. A LaunchedEffect keyed on the hold start timestamp writes
 * the elapsed seconds into remembered state each second, and that state drives the duration text.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme
import com.lanvaria.ionicapp410897.ui.theme.firstInitialStyle
import com.lanvaria.ionicapp410897.utils.Utils
import com.lanvaria.ionicapp410897.utils.isAnonymousNumber
import com.lanvaria.ionicapp410897.utils.isAnonymousString
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.joda.time.Seconds

@Composable
fun CallOnHoldRow(
    modifier: Modifier = Modifier,
    call: PodiumCall?,
    showLocationName: Boolean,
    showOnHoldTag: Boolean,
    showRadioButton: Boolean,
    onCallClicked: ((Int) -> Unit)? = null,
) {
    // Anonymous numbers get the localized anonymous label. Otherwise the contact name is used,
    // which may be null, and ContactRow then shows the phone number instead.
    val callerName = if (isAnonymousNumber(call?.phoneNumber) || isAnonymousString(call?.phoneNumber)) {
        stringResource(R.string.anonymous_caller_label)
    } else {
        call?.contact?.name
    }
    val phoneNumber = call?.phoneNumber

    // Holds the elapsed hold time in seconds. It shows as zero until the effect first runs and
    // keeps its last value after the hold ends, because the loop exits without resetting it.
    var time by remember { mutableIntStateOf(0) }
    val onHoldStartTimeStamp = call?.onHoldStartTimeStamp
    // Refresh the elapsed hold time every second while the call is on hold.
    LaunchedEffect(onHoldStartTimeStamp) {
        // The loop re-reads the timestamp from the captured call on each pass. A new timestamp key
        // cancels this effect and starts a fresh one. For example, a hold that began 75 seconds
        // ago sets time to 75, and the value then rises by about one per second.
        while (call?.onHoldStartTimeStamp != null) {
            time = Seconds.secondsBetween(call.onHoldStartTimeStamp, DateTime.now()).seconds
            delay(1000)
        }
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        ContactRow(
            name = callerName,
            phoneNumber = phoneNumber,
            locationName = call?.location?.name,
            showLocationName = showLocationName,
        )

        // The weighted spacer takes the free width, pushing the tag, timer and radio button to the
        // end of the row.
        Spacer(
            modifier = Modifier.weight(1F),
        )
        if(showOnHoldTag)
            OnHoldTag()
        Text(
            text = Utils.getFormattingCallDuration(time),
            modifier = Modifier
                .padding(start = 8.dp),
            color = ExtendedPodiumTheme.colors.voiceGreyText,
            style = MaterialTheme.typography.body2
        )
        if (showRadioButton) {
            RadioButton(
                selected = call?.isActive == true,
                onClick = { onCallClicked?.invoke(call?.callId ?: -1) },
                colors =
                    RadioButtonDefaults.colors(
                        selectedColor = MaterialTheme.colors.primary,
                        unselectedColor = ExtendedPodiumTheme.colors.greyLighter,
                    ),
            )
        }
    }
}

@Composable
private fun ContactRow(
    modifier: Modifier = Modifier,
    name: String?,
    phoneNumber: String?,
    locationName: String?,
    showLocationName: Boolean,
) {
    // The pair's first color is the avatar background, and its second is used for the initials
    // text.
    val avatar = Utils.getAvatarColors(name)
    Box(
        modifier =
            modifier
                .padding(end = 8.dp)
                .clip(RoundedCornerShape(8.dp))
                .size(36.dp)
                .background(avatar.first),
        contentAlignment = Alignment.TopStart,
    ) {
        // This matches only because CallOnHoldRow passes exactly this localized label for
        // anonymous callers. A contact whose name equals the label would also get the anonymous
        // avatar.
        if (name == stringResource(R.string.anonymous_caller_label)) {
            Image(
                painter =
                    painterResource(
                        id =
                            if (isSystemInDarkTheme()) {
                                R.drawable.dark_mode_anonymous_avatar
                            } else {
                                R.drawable.light_mode_anonymous_avatar
                            },
                    ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        } else if (name == null) {
            // With no name at all, the avatar image is picked from the phone number, or from an
            // empty string when the number is also null.
            Image(
                painter = painterResource(id = Utils.getAvatarResId(phoneNumber ?: "")),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            Text(
                text = Utils.getInitials(name),
                modifier = Modifier.align(Alignment.Center),
                color = avatar.second,
                style = firstInitialStyle,
            )
        }
    }
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // The title falls back from name to phone number, and then to blank.
        Text(
            text = name ?: phoneNumber ?: "",
            color = Color.White,
            style = MaterialTheme.typography.body2,
        )
        // The subtitle shows either the location name, blank if it is missing, or a prompt to make
        // this call active.
        Text(
            text =
                if (showLocationName) {
                    locationName ?: ""
                } else {
                    stringResource(R.string.tap_to_make_active)
                },
            color = ExtendedPodiumTheme.colors.voiceGreyText,
            style = MaterialTheme.typography.body2,
        )
    }
}
