/*
 * Immutable screen state for the card reader list; it starts out loading, with no permissions and
 * no readers, and the available section is shown.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.list

data class CardReaderListViewState(
    val isLoading: Boolean = true,
    val hasLocationPermission: Boolean = false,
    val hasBluetoothPermissions: Boolean = false,
    val myReaders: List<StripeReader> = emptyList(),
    val availableReaders: List<StripeReader> = emptyList(),
    val showMyReaders: Boolean = false,
    val showAvailableReaders: Boolean = true,
    val enableReadersButtons: Boolean = true,
    val stripeError: String? = null
)
