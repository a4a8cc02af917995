package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

/**
 * types for each type of item that can be added to the locations screen's list
 *
 */
sealed interface VoiceLocationsListLabelType {
    data object RecentlyUsed: VoiceLocationsListLabelType
    data object PhoneNumbers: VoiceLocationsListLabelType
    data object Hidden: VoiceLocationsListLabelType
    /**
     * Being a data class, two labels with equal names are the same map key.
     */
    data class LocationName(val name: String): VoiceLocationsListLabelType
}
