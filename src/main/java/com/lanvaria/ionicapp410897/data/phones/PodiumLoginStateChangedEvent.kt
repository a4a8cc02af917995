package com.lanvaria.ionicapp410897.data.phones

/**
 * Published on ApplicationEventBus when the signed-in state changes for a location.
 */
data class PodiumLoginStateChangedEvent(
    val locationUid: String,
    val crunchyModeEnabled: Boolean
)
