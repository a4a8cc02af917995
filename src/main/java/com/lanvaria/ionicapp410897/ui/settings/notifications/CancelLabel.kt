/*
 * Shows the localized cancel text in upper case, header-colored with subtitle1 style, as a child
 * of a Row.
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
internal fun RowScope.CancelLabel() {
    // Kotlin's uppercase() applies locale-invariant rules to the resolved string, so the string
    // resource itself can stay in normal case.
    Text(
        text = stringResource(R.string.cancel).uppercase(),
        color = PodiumDesignSystem.colors.text.primary.textHeader,
        style = MaterialTheme.typography.subtitle1
    )
}
