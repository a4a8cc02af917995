/*
 * Draws a 24 dp icon button whose drawable is overlaid by an 8 dp circle in PodiumColors.redBase.
 * The circle is aligned to the top end of the inner Box, so it sits on the icon's corner. The
 * icon's content description is null, so the icon itself gives screen readers no label.
 */
package com.lanvaria.ionicapp410897.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors

/** An icon button with a red dot at its top end, telling that something waits behind it. */
@Composable
fun IconWithIndicator(
    @DrawableRes iconResId: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier.size(24.dp)) {
        Box {
            Icon(painter = painterResource(id = iconResId), contentDescription = null)
            // Declared after the icon inside the same Box, so the dot is drawn on top of it.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(8.dp)
                    .background(PodiumColors.redBase, CircleShape)
            )
        }
    }
}
