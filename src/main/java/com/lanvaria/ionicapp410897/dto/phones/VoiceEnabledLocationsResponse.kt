/*
 * Wraps a non-null list of PhonesEnabledLocationDto, which may still be empty.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoiceEnabledLocationsResponse(
    val voiceEnabledLocations: List<PhonesEnabledLocationDto>
)
