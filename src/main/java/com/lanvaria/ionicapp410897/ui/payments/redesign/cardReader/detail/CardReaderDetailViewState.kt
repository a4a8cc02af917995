package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.detail

import com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list.StripeReader

/**
 * Immutable screen snapshot. The view model changes it only through the factory's copy methods.
 */
data class CardReaderDetailViewState(
    val reader: StripeReader? = null, // Connected reader, if any
    val isUpdating: Boolean = false, // Whether updating or not
    val enableUpdateButton: Boolean = false, // Whether update button is enabled or disabled
    val updateProgress: Int = 0 // Percentage completed
)
