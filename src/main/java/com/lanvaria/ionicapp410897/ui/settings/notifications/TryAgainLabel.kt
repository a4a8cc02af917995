/*
 * Shows the localized try-again text in upper case with subtitle1 style, as a child of a Row.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

@Composable
internal fun RowScope.TryAgainLabel() {
    // The color is a fixed white literal rather than a design-system color, so it does not change
    // with the theme.
    Text(
        text = stringResource(R.string.try_again).uppercase(),
        color = Color.White,
        style = MaterialTheme.typography.subtitle1
    )
}
