/*
 * Renders TapToPayScreen with a sample amount and studio but no tapToPayState argument, so the
 * view state's own default tap-to-pay state is shown. Both actions are empty callbacks.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState

internal val TapToPayScreenPreview: @Composable () -> Unit = {
    TapToPayScreen(
        state = PaymentCollectionViewState(
            amount = "$1,044.27",
            studio = "Barre Studio",
        ),
        onAllowAccess = PreviewCallbackOne,
        onRetry = PreviewCallbackTwo,
    )
}
