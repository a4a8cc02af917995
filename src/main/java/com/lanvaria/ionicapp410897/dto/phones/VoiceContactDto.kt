/*
 * Contact record whose name, number list and uid may each be null.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoiceContactDto(
    val name: String?,
    val phoneNumbers: List<String>?,
    val uid: String?
)
