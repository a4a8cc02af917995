/*
 * Renders the hold section of the active call screen as a block framed by two dividers. The block
 * shows either a hold-list summary row or a single held call, and `state.showHoldListButton`
 * decides which. The whole block is one click target, and the same flag picks the tap action. In
 * summary mode a tap opens the hold list. Otherwise the held call's `callId` is reported, so the
 * action matches the row on screen.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.phones.PodiumCall
import com.lanvaria.ionicapp410897.ui.phones.activeCall.ActiveCallModel
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun CallsOnHold(
    modifier: Modifier = Modifier,
    state: ActiveCallModel,
    callOnHold: PodiumCall?,
    callsOnHoldCount: Int,
    onHoldListClicked: () -> Unit,
    onCallOnHoldClicked: (callId: Int) -> Unit,
) {
    Column(
        modifier = modifier
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 16.dp
            )
            .clickable {
                // This null check covers both branches. When `callOnHold` is null, even the
                // hold-list summary ignores taps, though it is still drawn.
                if (callOnHold != null) {
                    // This test must stay in step with the branch below that chooses the row. If
                    // the two drift apart, a tap would act on something other than what is shown.
                    if (state.showHoldListButton) onHoldListClicked()
                    else onCallOnHoldClicked(callOnHold.callId)
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top divider, together with the one at the end, frames the block in both modes.
        Divider(
            color = ExtendedPodiumTheme.colors.darkModeLightBackground
        )
        //Calls on hold
        if (state.showHoldListButton) {
            // The summary row fills the width, so the trailing chevron can be pushed to the far
            // edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Both icons set `contentDescription` to null, so accessibility services treat
                // them as decoration and read only the two texts.
                Icon(
                    painter = painterResource(id = R.drawable.ic_clock),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 12.dp),
                    tint = ExtendedPodiumTheme.colors.greyLighter
                )
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                ) {

                    Text(
                        text = stringResource(R.string.your_hold_list),
                        color = Color.White,
                        style = MaterialTheme.typography.body2
                    )

                    // `callsOnHoldCount` goes straight into the format string. For example, 3
                    // fills the resource's placeholder with 3. It is never checked against
                    // `callOnHold`, so the caller must keep the two consistent.
                    Text(
                        text = stringResource(R.string.n_calls_on_hold, callsOnHoldCount),
                        color = ExtendedPodiumTheme.colors.voiceGreyText,
                        style = MaterialTheme.typography.body2
                    )
                }
                // The weighted spacer takes all leftover width, which pushes the chevron to the
                // row's end whatever the text length.
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron_right),
                    contentDescription = null,
                    tint = ExtendedPodiumTheme.colors.greyLighter
                )
            }
        }
        else {
            //if call has been put on hold
            CallOnHoldRow(
                Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
                call = callOnHold,
                showLocationName = false,
                showOnHoldTag = true,
                showRadioButton = false
            )
        }
        // The bottom divider closes the frame in either mode.
        Divider(
            color = ExtendedPodiumTheme.colors.darkModeLightBackground
        )
    }
}
