/*
 * Holds a nullable list of PaginatedVoiceCallDto entries, so a null list and an empty list can
 * both occur.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class CallHistoryResponse(
    val voiceCallHistory: List<PaginatedVoiceCallDto>?
)
