/*
 * Holds one voice call record. Every field is nullable, so a payload missing any key still maps,
 * and nested parts reuse other DTOs.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class PhonesCallDto(
    val businessNumber: String?,
    val consumerNumber: String?,
    val contact: VoiceContactDto?,
    val direction: String?,
    val displayStatus: String?,
    val duration: Int?,
    val location: PhonesLocationDto?,
    val phoneNumber: VoicePhoneNumberDto?,
    val recordings: List<VoiceCallRecordingDto>?,
    val timestamp: String?,
    val uid: String?
)
