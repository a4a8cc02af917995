/*
 * Pairs a nullable status with a nullable error, and the type allows both or neither to be set.
 */
package com.lanvaria.ionicapp410897.common.dtos

data class VoiceOrganizationStatusQueryDto(
    val voiceOrganizationStatus: VoiceOrganizationStatusDto?,
    val voiceOrganizationStatusError: VoiceOrganizationStatusErrorDto?
)
