/*
 * Renders TapToPayScreen with a fixed sample amount and studio and the ReadyForCard tap-to-pay
 * state, so the screen can be viewed while it waits for a card. Both actions go to empty
 * callbacks, so pressing them changes nothing.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.tabs

import androidx.compose.runtime.Composable
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.PaymentCollectionViewState
import com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection.TapToPayUIState

internal val ReadyForCardStatePreview: @Composable () -> Unit = {
    TapToPayScreen(
        state = PaymentCollectionViewState(
            amount = "$1,044.27",
            studio = "Barre Studio",
            tapToPayState = TapToPayUIState.ReadyForCard,
        ),
        onAllowAccess = ReadyForCardPreviewCallbackOne,
        onRetry = ReadyForCardPreviewCallbackTwo,
    )
}
