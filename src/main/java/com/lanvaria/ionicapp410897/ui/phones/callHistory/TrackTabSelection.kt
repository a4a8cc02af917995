/*
 * Records an Amplitude event for the call list tab that was viewed, tagged with the current
 * location uid.
 */
package com.lanvaria.ionicapp410897.ui.phones.callHistory

suspend fun CallsViewModel.trackTabSelection(index: Int) {
    val eventName = when(index) {
        0 -> "voice softphone all call list filter viewed"
        1 -> "voice softphone missed call list filter viewed"
        2 ->"voice softphone voicemail call list filter viewed"
        else -> null
    }

    // An index outside 0 to 2 gives null, so no event is sent.
    eventName?.let { name ->
        amplitudeWrapper.trackEvent(name, locationManager.getCurrentLocationUid())
    }
}
