/*
 * Holds composable lambdas that render RequestSentScreen with its actions ignored, the same
 * content the fragment builds.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.sendRequest

import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.theme.AppTheme

internal object ComposableSingletonsRequestSentFragmentKt {
    // Both screen actions are no-ops here.
    val lambda_1: @Composable (() -> Unit) = {
        RequestSentScreen(onCloseClick = {}, onDoneClick = {})
    }

    /**
     * Invoking this renders lambda_1 inside AppTheme.
     */
    val lambda_2: @Composable () -> Unit = {
        AppTheme(
            content = ComposableSingletonsRequestSentFragmentKt.lambda_1,
        )
    }
}
