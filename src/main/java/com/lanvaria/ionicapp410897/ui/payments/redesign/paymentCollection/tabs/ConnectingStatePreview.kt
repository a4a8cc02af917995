/*
 * Renders TapToPayScreen with a fixed sample amount and studio and the Connecting tap-to-pay
 * state, so the screen can be viewed in that state alone. Both actions are wired to empty
 * callbacks, so allowing access or retrying changes nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.TapToPayUIState

internal val ConnectingStatePreview: @Composable () -> Unit = {
    TapToPayScreen(
        state = PaymentCollectionViewState(
            amount = "$1,044.27",
            studio = "Barre Studio",
            tapToPayState = TapToPayUIState.Connecting,
        ),
        onAllowAccess = ConnectingPreviewCallbackOne,
        onRetry = ConnectingPreviewCallbackTwo,
    )
}
