package com.lanvaria.ionicapp410897.data.phones

/**
 * Published on ApplicationEventBus when the phones plans of these locations may have changed.
 */
data class PhonesPlanUpdateEvent(
    val locationUid: List<String>
)
