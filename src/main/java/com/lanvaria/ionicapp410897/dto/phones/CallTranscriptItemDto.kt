/*
 * Holds one transcript entry: text, speaker, type, and start and end times, all nullable strings.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class CallTranscriptItemDto(
    val content: String?,
    val endTime: String?,
    val startTime: String?,
    val speaker: String?,
    val type: String?

)
