/*
 * Immutable setup screen state: a progress message, empty by default, plus an error flag.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup

data class PhonesFreemiumSetupViewState(
    val message: String = "",
    val showError: Boolean = false
)
