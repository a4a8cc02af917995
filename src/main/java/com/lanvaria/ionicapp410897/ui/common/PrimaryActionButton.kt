/*
 * Draws a full-width Material button whose label is forced to upper case, with caller-chosen
 * background and label colors.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lanvaria.ionicapp410897.ui.theme.PodiumColors
import java.util.Locale

@Composable
fun PrimaryActionButton(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = PodiumColors.blueBase,
    textColor: Color = Color.White,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = color,
        )
    ) {
        // Locale.ROOT makes the casing the same on every device locale; under a Turkish locale,
        // "i" would otherwise become a dotted capital.
        Text(text.uppercase(Locale.ROOT), color = textColor)
    }
}
