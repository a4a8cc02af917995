/*
 * Draws the ic_back_arrow drawable as a 24 dp icon tinted with the theme's onBackground color.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

internal val SearchBackIcon: @Composable () -> Unit =
    @Composable {
        // The null content description means accessibility services get no label for this icon, so
        // any label must come from its container.
        Icon(
            painterResource(R.drawable.ic_back_arrow),
            null,
            Modifier.size(24.dp),
            MaterialTheme.colors.onBackground
        )
    }
