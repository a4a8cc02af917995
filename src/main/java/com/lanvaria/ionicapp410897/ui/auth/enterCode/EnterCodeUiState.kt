/*
 * Turns an EnterCodeViewState into the text and flags the code-entry screen shows, choosing MFA
 * wording or temporary-access-code wording by whether mfaData is set.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterCode

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ui.auth.enterPassword.MfaResponseModel

data class EnterCodeUiState(
    private val state: EnterCodeViewState,
    private val getString: (Int) -> String,
    private val getStringWithArgs: (Int, String) -> String
) {
    private val isMfa = state.mfaData != null
    val showLoadingSpinner = state.isLoading
    val enterCodeHint = getString(if (isMfa) R.string.enter_code else R.string.access_code)

    /**
     * Only read in the MFA branch of description below.
     */
    private val channelType = state.mfaData?.channelType ?: "*****"
    val description = if (isMfa) {
        getStringWithArgs(R.string.multi_factor_auth_check, channelType)
    } else {
        getString(R.string.temporary_access_code_check)
    }
    val showEnterTemporaryCodeText = !isMfa

    /**
     * A blank error, such as the empty string the forgot-password failure stores, falls back to
     * the generic sign-in message.
     */
    val errorMessage = if (state.error.isNullOrBlank()) {
        getString(R.string.error_signing_in)
    } else {
        state.error
    }

    /**
     * Checks for null rather than blank, so an empty error is still shown, using the generic text.
     */
    val showError = state.error != null
}
