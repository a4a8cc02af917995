/*
 * Shows the given string in Material body2 style, tinted with the extended theme's light body
 * color, and applies only the caller's modifier.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

@Composable
fun PaymentItemDescriptionText(
    text: String,
    modifier: Modifier = Modifier
) {
    Text(
        text = text,
        style = MaterialTheme.typography.body2,
        modifier = modifier,
        color = ExtendedPodiumTheme.colors.body2Light,
    )
}
