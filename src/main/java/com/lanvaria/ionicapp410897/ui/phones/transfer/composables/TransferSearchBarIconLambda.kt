/*
 * Supplies a composable that draws the filled Clear icon tinted with the theme's podiumBodyGray
 * color. Its contentDescription is null, so accessibility services give it no spoken label.
 */
package com.lanvaria.ionicapp410897.ui.phones.transfer.composables

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

val TransferSearchBarIconLambda: @Composable() () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Clear,
        contentDescription = null,
        tint = ExtendedPodiumTheme.colors.podiumBodyGray
    )
}
