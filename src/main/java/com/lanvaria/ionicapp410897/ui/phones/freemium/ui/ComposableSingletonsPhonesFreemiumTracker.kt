/*
 * Supplies a lazily created row-scoped learn-more label drawn in the extended theme's blue with
 * the body2 typography style.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.theme.ExtendedPodiumTheme

internal val trackerLambda1: @Composable RowScope.() -> Unit
    by lazy {
        @Composable {
            Text(
                text = stringResource(R.string.learn_more),
                color = ExtendedPodiumTheme.colors.learnMoreBlue,
                textDecoration = TextDecoration.Underline.takeIf { isSystemInDarkTheme() },
                style = MaterialTheme.typography.body2,
            )
        }
    }
