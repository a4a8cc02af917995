/*
 * Builds the next state by copying the previous one with only the step replaced, so
 * cycleLimitMinutes carries over unchanged.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import javax.inject.Inject

class PhonesFreemiumFtuxViewStateFactory @Inject constructor() {
    fun updateStateWithStep(previousState: PhonesFreemiumFtuxViewState, step: Int): PhonesFreemiumFtuxViewState =
        previousState.copy(step = step)
}
