/*
 * Carries an organization's voice status flags, its location count and a non-null uid.
 */
package com.lanvaria.ionicapp410897.common.dtos

data class VoiceOrganizationStatusDto(
    val isIcp: Boolean,
    val organizationLocationCount: Int,
    val pbxEnabled: Boolean,
    val uid: String,
    val multiLocPhonesEnabled: Boolean
)
