/*
 * Holds the name shown on the all-set screen, which is empty by default.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet

data class AllSetVoiceViewState(
    val name: String = "",
)
