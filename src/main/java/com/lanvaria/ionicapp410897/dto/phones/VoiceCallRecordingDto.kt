/*
 * Holds a call recording's fields as received; every field is nullable.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoiceCallRecordingDto(
    val duration: Int?,
    val presignedUrl: String?,
    val transcriptText: String?,
    val uid: String?,
    val unsignedUrl: String?
)
