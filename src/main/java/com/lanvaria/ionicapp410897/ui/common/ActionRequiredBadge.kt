/*
 * Draws a fixed 24dp badge made of the indicator icon, tinted in the theme's error colour, with
 * the count centred over it in white bold text.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanvaria.ionicapp410897.R

@Composable
fun ActionRequiredBadge(count: Int, modifier: Modifier = Modifier) {
    // Both children override the TopStart alignment with align(Center), so the icon and the number
    // stay stacked at the centre.
    Box(
        modifier = modifier
            .height(24.dp)
            .width(24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // contentDescription is null, so accessibility services skip the icon and only the number
        // is announced.
        Icon(
            painter = painterResource(id = R.drawable.ic_badge_indicator),
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = MaterialTheme.colors.error
        )
        // Counts above 9 are capped so the text fits the 24dp box: 12 shows "9+" and 9 shows "9".
        // Zero and negative values are shown as they are, so 0 shows "0".
        Text(
            text = if (count > 9) "9+" else count.toString(),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
