/*
 * Draws a circular, clickable dial-pad key that shows a drawable tinted according to whether a
 * call is active. It also has a preview that renders a drawable inside the app theme. The caller
 * supplies the modifier and click handler. The button size defaults to 80 dp.
 */
package com.lanvaria.ionicapp410897.common.composables

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

@Composable
fun DialPadButton(
    @DrawableRes resId: Int,
    modifier: Modifier,
    onClick: () -> Unit,
    isActiveCall: Boolean,
    btnSize: Dp = 80.dp
) {
    // The caller's modifier comes first, then the fixed size. Clipping to a circle comes before
    // clickable, so the press indication is drawn inside the circle and not in the square box.
    Box(
        modifier = modifier
            .size(btnSize)
            .clip(CircleShape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // A null content description marks the image as decorative. The tint replaces the
        // drawable's own colours: white while a call is active, otherwise the theme's onSurface
        // colour.
        Image(
            painter = painterResource(id = resId),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                if (isActiveCall) Color.White else MaterialTheme.colors.onSurface
            )
        )
    }
}

@Preview
@Composable
private fun DialPadButtonPreview() {
    AppTheme {
        Image(painter = painterResource(id = R.drawable.line_length),
            contentDescription = "line item",
            modifier = Modifier.size(24.dp)
        )
    }
}
