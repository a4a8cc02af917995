/*
 * Shows the localized reset-connection text as it is, link-colored with subtitle1 style, as a
 * child of a Row.
 */
package com.lanvaria.ionicapp410897.ui.settings.notifications

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.PodiumDesignSystem

@Composable
internal fun RowScope.ResetConnectionLabel() {
    // Unlike the cancel and try-again labels, this text is not upper-cased, though it shares their
    // subtitle1 style.
    Text(
        text = stringResource(R.string.reset_connection),
        color = PodiumDesignSystem.colors.text.primary.textLink,
        style = MaterialTheme.typography.subtitle1
    )
}
