/*
 * Keeps two composable pieces that are built once and reused: a close icon and a done label, both
 * taken from app resources.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.sendRequest

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanvaria.ionicapp410897.R

internal object ComposableSingletonsRequestSentScreenKt {
    /**
     * A null content description means accessibility services do not announce the icon, and its
     * tint follows the current MaterialTheme's onSurface colour.
     */
    val lambda_1: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_close,
            ),
            contentDescription = null,
            modifier = Modifier.size(
                size = 24.dp,
            ),
            tint = MaterialTheme.colors.onSurface,
        )
    }

    /**
     * The RowScope receiver lets this label fill row-scoped slots, such as a Material button's
     * content.
     */
    val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.done,
            ),
        )
    }
}
