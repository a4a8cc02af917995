/*
 * Holds the current setup step and whether the tap-to-pay path is active.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

data class CardReaderSetupViewState(
    val step: SetupStep = SetupStep.First,
    val isTapToPay: Boolean = false
)
