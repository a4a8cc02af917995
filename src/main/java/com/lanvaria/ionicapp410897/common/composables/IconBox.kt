/*
 * Centres a tinted icon inside a fixed-size box, so the laid-out area can be larger than the drawn
 * icon. With the defaults (32 dp box, 24 dp icon), there is a 4 dp margin on every side. Unless
 * the caller overrides it, the tint is the design system's resting top-nav icon colour.
 */
package com.lanvaria.ionicapp410897.common.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun IconBox(
    modifier: Modifier = Modifier,
    painter: Painter,
    boxSize: Dp = 32.dp,
    iconSize: Dp = 24.dp,
    tint: Color = PodiumDesignSystem.colors.icons.topNav.resting,
    contentDescription: String? = null,
) {
    // The caller's modifier applies only to the outer box, and its size follows after it.
    Box(
        modifier = modifier.size(boxSize),
        contentAlignment = Alignment.Center
    ) {
        // The icon gets its own fresh modifier, so a caller's padding or click handler never
        // reaches it directly.
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = tint,
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun IconBoxPreview() {
    AppTheme {
        // Only a painter is passed, so the preview shows the default box size, icon size and tint.
        IconBox(
            painter = painterResource(id = R.drawable.add),
        )
    }
}
