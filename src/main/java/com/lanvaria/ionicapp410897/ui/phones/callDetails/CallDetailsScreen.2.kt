package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.common.composables.MiniInitial
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

// App bar for the call details screen: a back button, the call type title and, unless the
// caller is anonymous, a row with the caller's mini initial and name.
@Composable
private fun CallDetailsAppBar(
    type: CallType,
    name: String,
    isAnonymous: Boolean,
    onBackPress: () -> Unit,
    onContactClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.background(color = PodiumDesignSystem.colors.surface.primary.navigationBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The 24dp box and the 24dp button size keep the back button from setting the row
            // height above the icon itself.
            Box(modifier = Modifier.height(24.dp), contentAlignment = Alignment.TopStart) {
                IconButton(
                    onClick = { onBackPress() },
                    modifier = Modifier.size(size = 24.dp),
                    content = {
                        Icon(
                            painter = painterResource(id = R.drawable.back),
                            contentDescription = stringResource(id = R.string.desc_backIcon),
                            tint = PodiumDesignSystem.colors.icons.iconicDefault,
                        )
                    },
                )
            }
            // clickable comes before padding, so the padded area around the title and name is part
            // of the tap target for onContactClicked.
            Column(
                modifier = Modifier
                    .clickable(onClick = onContactClicked)
                    .padding(start = 12.dp, top = 12.dp, end = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = stringResource(id = type.titleResId),
                    modifier = Modifier
                        .wrapContentWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.subtitle1,
                )
                // Anonymous callers get only the title. The name is still passed in but never
                // shown.
                if (!isAnonymous) {
                    Spacer(modifier = Modifier.height(2.dp))
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        MiniInitial(
                            name = name,
                            modifier = Modifier.padding(end = 4.dp),
                            size = 3.5.dp,
                        )
                        Text(
                            text = name,
                            modifier = Modifier
                                .wrapContentWidth(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.caption.copy(
                                fontSize = 10.sp,
                            ),
                        )
                    }
                }
            }
        }

        // The divider is below the bar row, inside the coloured column, so it separates the app
        // bar from the content under it.
        Divider()
    }
}

/**
 * Every parameter has a default so the preview can render this cell alone. 876 seconds previews as
 * a 14 min 36 s call.
 */
@Preview(showBackground = true)
@Composable
private fun CallDetailsCallCell(
    isIncoming: Boolean = true,
    isCallAnswered: Boolean = true,
    typeIconSize: androidx.compose.ui.unit.Dp = 24.dp,
    duration: Duration = 876.seconds,
    type: CallCellType = CallCellType.Call,
    onDetailsClick: () -> Unit = {},
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(start = 12.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Icon(
                modifier = Modifier.size(size = typeIconSize),
                painter = when (isIncoming) {
                    true -> painterResource(id = R.drawable.call_incoming)
                    false -> painterResource(id = R.drawable.call_outgoing)
                },
                contentDescription = null,
                tint = when (isCallAnswered) {
                    true -> PodiumDesignSystem.colors.icons.iconicDefault
                    false -> PodiumDesignSystem.colors.icons.danger
                },
            )
            // The underline is as wide as the icon because both use typeIconSize.
            Divider(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .width(typeIconSize)
                    .height(2.dp),
                color = when (isCallAnswered) {
                    true -> PodiumDesignSystem.colors.icons.iconicDefault
                    false -> PodiumDesignSystem.colors.icons.danger
                },
            )
        }
        Spacer(modifier = Modifier.size(8.dp))
        // This column takes all leftover width, which keeps the details button at the end of the
        // row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(
                    id = when (isIncoming) {
                        true -> R.string.podium_miscellaneous_incoming
                        false -> R.string.podium_miscellaneous_outgoing
                    },
                ),
                style = MaterialTheme.typography.body1,
                color = when (isIncoming) {
                    true -> PodiumDesignSystem.colors.text.primary
                    false -> PodiumDesignSystem.colors.text.secondary
                },
            )
            Spacer(modifier = Modifier.size(2.dp))
            DurationText(
                duration = duration,
                style = MaterialTheme.typography.caption,
                color = PodiumDesignSystem.colors.text.quaternary,
            )
            Spacer(modifier = Modifier.size(2.dp))
            Text(
                text = when (type) {
                    CallCellType.Call -> stringResource(id = R.string.podium_messages_call)
                    CallCellType.VoiceMail -> stringResource(id = R.string.podium_messages_voicemail)
                    CallCellType.Payment -> stringResource(id = R.string.podium_messages_paymentRequest)
                },
                style = MaterialTheme.typography.body2,
                fontWeight = FontWeight.SemiBold,
                color = PodiumDesignSystem.colors.text.primary,
            )
        }
        Spacer(modifier = Modifier.size(2.dp))
        IconButton(
            modifier = Modifier.size(size = 24.dp),
            onClick = onDetailsClick,
            content = {
                Icon(
                    painter = painterResource(id = R.drawable.message_details),
                    contentDescription = stringResource(id = R.string.desc_messageDetails),
                    tint = PodiumDesignSystem.colors.icons.iconicDefault,
                )
            },
        )
    }
}
