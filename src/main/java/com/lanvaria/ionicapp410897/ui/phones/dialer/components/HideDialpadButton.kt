/*
 * Draws a tappable text label inside a box with rounded corners, and passes each tap straight to
 * the caller's onClick. The text uses a fixed grey color and the theme's caption style.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun HideDialpadButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val interactionSource = remember { MutableInteractionSource() }
    val rippleColor = PodiumDesignSystem.colors.surface.primary.pageDivider.copy(alpha = 0.5f)
    // Clipping comes before clickable, so the touch feedback is cut to the 8dp rounded shape. If
    // the order were swapped, the ripple would show square corners.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(onClick =onClick),
        contentAlignment =  Alignment.TopStart
    ) {
        // The padding sits inside the clickable Box. This widens the touch target by 10dp on every
        // side of the text.
        Text(
            text = text,
            modifier = Modifier.padding(10.dp),
            color = PodiumColors.greyLighter,
            style = MaterialTheme.typography.caption
        )
    }
}
