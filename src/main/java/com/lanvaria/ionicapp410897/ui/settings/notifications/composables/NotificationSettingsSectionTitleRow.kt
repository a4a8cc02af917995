/*
 * Draws a section heading as one Text, using the design system's header text color and the
 * Material subtitle2 style.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
fun NotificationSettingsSectionTitleRow(modifier: Modifier = Modifier, text: String) {
    // Padding is chained after the caller's modifier, so 16dp start, 24dp top and 12dp bottom are
    // added inside it.
    Text(
        text = text,
        color = PodiumDesignSystem.colors.text.primary.textHeader,
        style = MaterialTheme.typography.subtitle2,
        modifier = modifier.padding(start = 16.dp, top = 24.dp, bottom = 12.dp)
    )
}
