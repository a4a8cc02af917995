package com.lanvaria.ionicapp410897.ui.payments.redesign.paymentCollection

/**
 * True only for these five states; WaitingForReader, the default charge card state, and any other
 * state hide the bottom elements.
 */
fun ChargeCardUIState.showBottomElements(): Boolean {
    return this == ChargeCardUIState.SelectReader ||
            this == ChargeCardUIState.ReadyForCard ||
            this == ChargeCardUIState.UpdateRequired ||
            this == ChargeCardUIState.Updating ||
            this == ChargeCardUIState.TryAgain
}
