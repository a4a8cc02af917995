/*
 * Draws a floating action button holding a single icon, with the theme colours swapped: onSurface
 * for the button and surface for the icon tint.
 */
package com.lanvaria.ionicapp410897.ui.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun FloatingActionIconButton(
    @DrawableRes iconResource: Int,
    @StringRes textResource: Int,
    onClick: () -> Unit
) {
    FloatingActionButton(
        onClick = onClick,
        backgroundColor = MaterialTheme.colors.onSurface
    ) {
        // textResource is never shown on screen; it only becomes the icon's content description
        // for accessibility services.
        Icon(
            painter = painterResource(iconResource),
            contentDescription = stringResource(textResource),
            tint = MaterialTheme.colors.surface
        )
    }
}
