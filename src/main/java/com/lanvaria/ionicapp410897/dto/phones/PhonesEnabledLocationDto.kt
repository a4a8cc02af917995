package com.lanvaria.ionicapp410897.dto.phones

import com.lanvaria.ionicapp410897.domain.LocationModel

data class PhonesEnabledLocationDto(
    val name: String? = null,
    val podiumNumber: String? = null,
    val uid: String? = null,
    val address: String? = null,
    val voicePhoneNumbers: List<VoicePhoneNumberDto>? = null,
    val country: String? = null
) {
    /**
     * phoneNumber defaults to podiumNumber or empty; timezone is always blank, and
     * podiumPhoneNumbers come from the caller, not this DTO's list.
     */
    fun toModel(phoneNumber: String = this.podiumNumber.orEmpty(), podiumPhoneNumbers: List<VoicePhoneNumberEntity> = emptyList()) = LocationModel(
        uid = uid.orEmpty(),
        name = name.orEmpty(),
        address = address.orEmpty(),
        phoneNumber = phoneNumber,
        timezone = "",
        country = country,
        podiumPhoneNumbers = podiumPhoneNumbers
    )
}
