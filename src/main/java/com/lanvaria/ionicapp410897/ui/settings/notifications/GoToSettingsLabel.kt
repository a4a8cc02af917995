/*
 * Shows the localized go-to-settings text unchanged, in the link text color with the smaller
 * caption typography, as a child of a Row.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

/**
 * The RowScope receiver means this label can only be called from inside a Row-like content lambda.
 */
@Composable
internal fun RowScope.GoToSettingsLabel() {
    Text(
        text = stringResource(R.string.go_to_settings),
        color = PodiumDesignSystem.colors.text.primary.textLink,
        style = MaterialTheme.typography.caption
    )
}
