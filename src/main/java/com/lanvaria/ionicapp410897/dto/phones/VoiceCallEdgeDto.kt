/*
 * One edge of a call list, holding a call node that may be null.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoiceCallEdgeDto(
    val node: PhonesCallDto?
)
