/*
 * Keeps two composable lambdas as top-level values so each is built once and reused: a close icon
 * tinted with the theme's onBackground color, and an uppercased save label drawn as themed button
 * text.
 */
@file:Suppress("all", "ktlint:standard:property-naming")

package com.lanvaria.ionicapp410897.ui.conversations.details.options.notes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

internal val lambda1: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_close), null, tint = MaterialTheme.colors.onBackground)
}
/**
 * The RowScope receiver means this lambda can only be used as content inside a Row-based slot.
 */
internal val lambda2: @Composable RowScope.() -> Unit = {
    Text(
        stringResource(R.string.save).uppercase(),
        color = MaterialTheme.colors.primary,
        style = MaterialTheme.typography.button,
    )
}
