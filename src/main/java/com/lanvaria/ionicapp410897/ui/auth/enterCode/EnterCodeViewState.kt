/*
 * Immutable screen state; the view model replaces it with copies instead of changing it.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterCode

import com.lanvaria.ionicapp410897.ui.auth.enterPassword.MfaResponseModel

data class EnterCodeViewState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val mfaData: MfaResponseModel? = null,
)
