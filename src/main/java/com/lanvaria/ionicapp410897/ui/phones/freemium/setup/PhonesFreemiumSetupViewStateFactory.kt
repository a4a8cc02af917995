/*
 * Builds each new setup state by copying the previous one and replacing one field, so the message
 * and the error flag change independently of each other.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup

import javax.inject.Inject

class PhonesFreemiumSetupViewStateFactory @Inject constructor() {
    fun updateStateWithMessage(
        previousState: PhonesFreemiumSetupViewState,
        message: String,
    ) = previousState.copy(
        message = message
    )

    fun updateStateWithError(
        previousState: PhonesFreemiumSetupViewState,
        showError: Boolean,
    ) = previousState.copy(
        showError = showError
    )
}
