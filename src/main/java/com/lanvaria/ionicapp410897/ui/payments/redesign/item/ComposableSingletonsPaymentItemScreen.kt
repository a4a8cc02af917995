/*
 * Keeps four fixed composable lambdas as properties of one object, so the payment item screen
 * reuses the same instances instead of building new ones each time. They provide a trash icon, an
 * animated caption and two uppercase button labels. The receiver types decide where each can be
 * used: the caption runs inside AnimatedContentScope with the target string, and the two labels
 * need RowScope, as a button's content slot does.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.item

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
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

/**
 * Shared composable lambdas used by the payment item screen.
 */
object ComposableSingletonsPaymentItemScreenKt {
    // Trash icon tinted with the error color
    internal val `lambda-1`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_trash),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colors.error
        )
    }

    // Animated caption text
    internal val `lambda-2`: @Composable AnimatedContentScope.(String) -> Unit = { text ->
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 16.dp),
            style = MaterialTheme.typography.caption
        )
    }

    /**
     * The discard label is read from resources at composition time. Kotlin's uppercase() ignores
     * locale, so the label is upper-cased the same way on every device.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.discard).uppercase())
    }

    /**
     * The cancel label is built the same way as the discard label above.
     */
    internal val `lambda-4`: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.cancel).uppercase())
    }
}
