package com.lanvaria.ionicapp410897.ui.phones.callDetails

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

// Draws a top spacer, then a row with an icon followed by a line of primary body text.
@Composable
private fun InfoText(
    text: String,
    @DrawableRes iconResId: Int,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each call draws this 28dp gap above its own row, the first one included.
        Spacer(modifier = Modifier.height(28.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Text starts 6 + 20 + 14 = 40dp from the left edge: this lead, the icon width, then
            // the gap below.
            Spacer(modifier = Modifier.width(6.dp))
            // The null contentDescription makes accessibility services skip the icon and announce
            // only the text; icon and text share one tint.
            Icon(
                painter = painterResource(id = iconResId),
                modifier = Modifier.size(20.dp),
                contentDescription = null,
                tint = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
            )
            Spacer(modifier = Modifier.width(14.dp))
            Text(
                text = text,
                color = PodiumDesignSystem.colors.text.primary.textBodyPrimary,
                style = MaterialTheme.typography.body1,
            )
        }
    }
}
