/*
 * Builds new view states by copying the previous one and changing a single field, so the other
 * field carries over unchanged.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.cardReader.setup

import javax.inject.Inject

class CardReaderSetupViewStateFactory @Inject constructor(){

    /**
     * Keeps the isTapToPay value of the previous state.
     */
    fun updateStateWithStep(
        previousState: CardReaderSetupViewState,
        step: SetupStep
    ): CardReaderSetupViewState = previousState.copy(step = step)

    fun updateStateWithIsTapToPay(
        previousState: CardReaderSetupViewState,
        isTapToPay: Boolean
    ): CardReaderSetupViewState = previousState.copy(isTapToPay = isTapToPay)


}
