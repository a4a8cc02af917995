/*
 * Groups a call transcript's items with two labels, and each of the three fields may be null.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class CallTranscriptDto(
    val businessDeviceLabel: String?,
    val contactLabel: String?,
    val items: List<CallTranscriptItemDto>?
)
