package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

// Draws the call details header: the call-type icon, the contact name,
// and the location line with an optional lock icon.
@Composable
fun ColumnScope.CallDetailsHeader(
    callType: CallType,
    contactName: String,
    locationInfo: String,
    isPrivate: Boolean,
    onContactClicked: () -> Unit
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The when is exhaustive, so adding a CallType fails to compile until it gets an icon.
        // Voicemail, Abandoned and Unknown all reuse the missed-call icon.
        val iconId = when (callType) {
            CallType.Inbound -> R.drawable.ic_inbound_call_outline
            CallType.Outbound -> R.drawable.ic_outbound_call_outline
            CallType.Voicemail, CallType.Missed, CallType.Abandoned, CallType.Unknown -> R.drawable.ic_missed_call_outline
        }
        // Colour groups differ from icon groups: Voicemail and Missed are red, while Abandoned and
        // Unknown share the same icon but are grey.
        val color = when (callType) {
            CallType.Inbound, CallType.Outbound -> PodiumColors.blueBase
            CallType.Voicemail, CallType.Missed -> PodiumColors.redBase
            CallType.Abandoned, CallType.Unknown -> PodiumColors.greyLighter
        }
        // Clip comes before background so the fill follows the 10dp rounded corners. Padding comes
        // last, so it insets the icon 8dp inside the coloured box.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .background(color)
                .padding(8.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(id = iconId),
                contentDescription = null,
                tint = Color.White
            )
        }
        // Clickable is applied before padding, so the touch area includes the 12dp start and 20dp
        // end padding.
        Column(
            modifier = Modifier
                .clickable {
                    onContactClicked()
                }
                .padding(start = 12.dp, end = 20.dp)
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(10.dp))
            // A single ellipsized line keeps a long name from growing the header's height.
            Text(text = contactName, overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.subtitle2)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The lock icon appears only for private calls and sits directly before the
                // location text, with no spacer.
                if(isPrivate) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_lock),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = PodiumDesignSystem.colors.text.primary.textBodySecondary
                    )
                }
                Text(text = locationInfo, style = MaterialTheme.typography.caption)

            }
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
