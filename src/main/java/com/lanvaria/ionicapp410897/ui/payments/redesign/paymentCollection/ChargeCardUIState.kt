/*
 * Names each state a card-charging screen can show, from picking a reader to retrying.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

enum class ChargeCardUIState {
    SelectReader,
    ReadyForCard,
    WaitingForReader,
    Authorizing,
    ReaderMessage,
    UpdateRequired,
    Updating,
    TryAgain
}
