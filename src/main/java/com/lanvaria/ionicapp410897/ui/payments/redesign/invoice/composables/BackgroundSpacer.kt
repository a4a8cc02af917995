/*
 * Draws a full-width 8dp colored band preceded by 8dp of empty space, used as a divider.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.invoice.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun BackgroundSpacer(color: Color) {
    // Modifier order matters: padding comes before background, so only the lower 8dp of the 16dp
    // total height is painted.
    Spacer(
        modifier = Modifier
            .padding(top = 8.dp)
            .background(color)
            .fillMaxWidth()
            .height(8.dp)
    )
}
