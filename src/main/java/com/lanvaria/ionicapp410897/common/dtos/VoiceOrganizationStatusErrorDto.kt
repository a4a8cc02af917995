package com.lanvaria.ionicapp410897.common.dtos

/**
 * The error branch of voiceOrganizationStatus, which carries only a message.
 */
data class VoiceOrganizationStatusErrorDto(
    val message: String?,
)
