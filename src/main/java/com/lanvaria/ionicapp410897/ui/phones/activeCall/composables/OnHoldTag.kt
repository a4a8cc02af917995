/*
 * Draws the small "on hold" label as white, medium-weight text on a dark rounded chip. Modifier
 * order gives the chip its shape: rounded corners, then the fill, then an inner inset.
 */
package com.lanvaria.ionicapp410897.ui.phones.activeCall.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun OnHoldTag(modifier: Modifier = Modifier) {
    // Order matters here. `clip` must come before `background` so the fill gets the 4dp corners.
    // `padding` comes after `background` so the 6dp by 3dp inset sits inside the chip, not around
    // it. The caller's modifier is applied outermost.
    Text(
        text = stringResource(R.string.on_hold),
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(ExtendedPodiumTheme.colors.darkModeLightBackground)
            .padding(horizontal = 6.dp, vertical = 3.dp),
        color = Color.White,
        style = MaterialTheme.typography.body2.copy(fontWeight = FontWeight.Medium)
    )
}
