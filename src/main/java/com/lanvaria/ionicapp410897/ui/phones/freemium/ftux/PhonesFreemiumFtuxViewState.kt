/*
 * Holds the onboarding step, starting at 0, and a 60-minute default limit.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

data class PhonesFreemiumFtuxViewState(
    val step: Int = 0,
    val cycleLimitMinutes: Int = 60,
)
