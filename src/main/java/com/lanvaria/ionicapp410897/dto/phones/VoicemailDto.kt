/*
 * Carries one voicemail's caller number, contact, location, recordings and time, with every field,
 * even the recordings list, nullable.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoicemailDto(
    val consumerNumber: String?,
    val contact: VoiceContactDto?,
    val duration: Int?,
    val location: PhonesLocationDto?,
    val recordings: List<VoiceCallRecordingDto>?,
    val timestamp: String?,
    val phoneNumber: VoicePhoneNumberDto?,
    val uid: String?,
)
