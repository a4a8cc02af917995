/*
 * Holds a location as received, with every field nullable, and turns it into a LocationModel whose
 * uid, name and address fall back to empty strings when missing.
 */
package com.lanvaria.ionicapp410897.dto.phones

import com.lanvaria.ionicapp410897.domain.LocationModel

data class PhonesLocationDto(
    val name: String? = null,
    val podiumNumber: String?  = null,
    val uid: String? = null,
    val displayName: String? = null,
    val formattedAddress: String? = null,
    val address: String? = null,
    val voicePhoneNumbers: List<VoicePhoneNumberDto>? = null,
    val country: String? = null
) {

    /**
     * Address prefers formattedAddress over address. The phone number defaults to podiumNumber or
     * empty. Inside this method voicePhoneNumbers means the parameter, which shadows the property;
     * an empty list is used unless one is passed.
     */
    fun toModel(
        phoneNumber: String = podiumNumber ?: "",
        voicePhoneNumbers: List<VoicePhoneNumberEntity> = emptyList()
    ): LocationModel {
        // Name prefers displayName over name.
        return LocationModel(
            uid = uid ?: "",
            name = displayName ?: name ?: "",
            address = formattedAddress ?: address ?: "",
            phoneNumber = phoneNumber,
            podiumPhoneNumbers = voicePhoneNumbers,
            country = country
        )
    }

}
