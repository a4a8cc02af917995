/*
 * Shows or hides the tap-to-pay option based on NFC support. When the terminal supports local
 * payment and permissions are granted, it opens the tap-to-pay page if that page is current and,
 * in a coroutine, sets the banner flag once. Otherwise the tap-to-pay state is reset to
 * Uninitialized.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.DataStoreWrapper

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun PaymentCollectionViewModel.setupTapToPay(hasNfc: Boolean) {
    if (!hasNfc) {
        viewState.update {
            stateFactory.updateStateWithShowTapToPay(it, false)
        }
        // Without NFC the rest is skipped, so the tap-to-pay state and the banner flag stay as
        // they were.
        return
    }

    viewState.update { stateFactory.updateStateWithShowTapToPay(it, true) }

    if ((stripeTerminalWrapper.supportsLocalPayment()) && hasPermissions) {
        val currentPage = viewState.value.pagerState.currentPage
        val tapToPayPage =
            PaymentCollectionScreens.get(
                PaymentCollectionScreens.TAP_TO_PAY,
                viewState.value.availableScreens
            )
        if (tapToPayPage != null && (currentPage == tapToPayPage)) {
            onTapToPayPageClicked()
        }

        viewModelScope.launch {
            val tapToPayFlag =
                dataStoreWrapper.getBoolean(DataStoreWrapper.CAN_SHOW_TAP_TO_PAY_BANNER)

            // Only a missing value is set to true, so a stored false is never overwritten.
            if (tapToPayFlag == null) {
                dataStoreWrapper.saveBoolean(DataStoreWrapper.CAN_SHOW_TAP_TO_PAY_BANNER, true)
            }
        }
    } else {
        viewState.update {
            stateFactory.updateStateWithTapToPayState(
                it,
                TapToPayUIState.Uninitialized
            )
        }
    }
}
