/*
 * Compose UI for a rounded warning strip whose shown or hidden state lives entirely with the
 * caller, who passes a new visible value to change it.
 */
package com.lanvaria.ionicapp410897.common.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/**
 * A warning strip with an icon, the message and a close button. It is drawn only while visible
 * is true; the close button calls onDismiss and leaves hiding to the caller.
 */
@Composable
fun CallWarningBanner(
    modifier: Modifier = Modifier,
    visible: Boolean,
    message: String,
    onDismiss: () -> Unit,
) {
    // Changes to visible are animated rather than applied at once. With the default transitions
    // the strip fades and shrinks away, and its content leaves the composition after the exit
    // ends.
    AnimatedVisibility(visible = visible, modifier = modifier) {
        // The background is applied before the padding, so the rounded fill covers the whole row
        // while only the start side gets a 12dp inset. The end side relies on the close button's
        // own touch area.
        Row(
            modifier = Modifier
                .background(PodiumColors.goldLightest, RoundedCornerShape(8.dp))
                .padding(start = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This icon is decorative, so contentDescription is null and screen readers announce
            // only the message and the close button.
            Icon(
                painter = painterResource(R.drawable.ic_alert_triangle_solid),
                contentDescription = null,
                tint = PodiumColors.goldDarkest,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            // weight(1f) gives the message whatever width the icon, spacer and button leave, so
            // long text wraps instead of pushing the close button off the edge.
            Text(
                text = message,
                style = MaterialTheme.typography.body2,
                color = PodiumColors.blackBase,
                modifier = Modifier.weight(1f)
            )
            IconButton(onClick = onDismiss) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.close),
                    tint = PodiumColors.blackBase
                )
            }
        }
    }
}
