/*
 * Wraps a VoiceCreateUserFeedback result, which may be null when missing.
 */
package com.lanvaria.ionicapp410897.dto

data class FeedbackResponse(
    val voiceCreateUserFeedback: VoiceCreateUserFeedback?
)
