/*
 * Enumerates the nine states the tap to pay part of the screen can be in.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

enum class TapToPayUIState {
    Uninitialized,
    Loading,
    Authorizing,
    Approved,
    Declined,
    ReadyForCard,
    Disconnected,
    Connecting,
    Error,
}
