/*
 * Wraps one voice recording, which here cannot be null.
 */
package com.lanvaria.ionicapp410897.dto.phones

data class VoiceRecordingResponse(
    val voiceRecording: VoiceRecordingDto,
)
