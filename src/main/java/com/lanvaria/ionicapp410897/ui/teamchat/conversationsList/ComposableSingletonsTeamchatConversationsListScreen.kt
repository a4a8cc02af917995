/*
 * Defines the "Start a DM" label as a RowScope composable so it can fill a Row-based slot, such as
 * a button's content, using the theme's onSurface colour and subtitle2 style.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R

internal val startADmButtonText: @Composable RowScope.() -> Unit = { Text(text = stringResource(R.string.start_a_dm), color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.subtitle2) }
