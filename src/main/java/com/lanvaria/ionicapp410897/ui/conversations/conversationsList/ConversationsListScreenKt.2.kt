package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

// Uppercase overline title row with an optional icon button that opens a dialog,
// followed by a divider.
@Composable
fun PriorityTitle(
    title: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    openDialog: MutableState<Boolean>? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes on this Row, not on the outer Column. The Column always fills
        // the width with 16dp start padding, so the divider starts inset too.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // uppercase() ignores the device locale, so the result is the same on every device.
            Text(
                text = title.uppercase(),
                color = MaterialTheme.colors.onSurface,
                style = ExtendedPodiumTheme.typography.overlineBold
            )

            if (icon != null) {
                // A click only sets openDialog to true and never resets it, so the caller must set
                // it back to false. With a null openDialog the button shows but does nothing.
                IconButton(
                    onClick = { openDialog?.value = true },
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(20.dp)
                ) {
                    // A null content description makes screen readers skip the icon.
                    Icon(
                        painter = icon,
                        null,
                        tint = ExtendedPodiumTheme.colors.podiumBodyGray
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The divider gets 8dp of space above and below.
        Divider(
            color = ExtendedPodiumTheme.colors.divider
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}
