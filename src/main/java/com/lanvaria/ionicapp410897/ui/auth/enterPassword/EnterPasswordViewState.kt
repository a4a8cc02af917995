/*
 * Display state for the password screen; both show flags treat null and blank text alike, so an
 * error of " " stays hidden.
 */
package com.lanvaria.ionicapp410897.ui.auth.enterPassword

data class EnterPasswordViewState(
    var isLoading: Boolean = false,
    var error: String? = null,
    var termsAndConditions: String? = null,
    var customLogoUrl: String? = null
) {
    // Evaluated once at construction
    val showTermsAndConditions = !termsAndConditions.isNullOrBlank()
    val showError = !error.isNullOrBlank()
}
