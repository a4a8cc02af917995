package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity

/**
 * representation of an item used to populate the location list
 *
 */
data class VoiceLocationsListItem(
    val location: LocationModel,
    val voicePhoneNumber: VoicePhoneNumberEntity
)
