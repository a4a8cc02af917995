/*
 * Holds the voicemail call history as a list of paginated entries; the list may be null.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoicemailHistoryResponse(
    val voiceCallHistory: List<PaginatedVoicemailDto>?
)
