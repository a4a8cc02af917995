/*
 * Draws the default TapToPayScreen preview inside a Surface filled with the current MaterialTheme
 * background colour, so it sits on the themed background.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal val TapToPayScreenPreviewSurface: @Composable () -> Unit = {
    Surface(color = MaterialTheme.colors.background) {
        TapToPayScreenPreview()
    }
}
