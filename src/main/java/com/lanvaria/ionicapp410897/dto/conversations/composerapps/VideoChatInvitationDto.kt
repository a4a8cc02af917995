/*
 * Carries two nullable string identifiers, id and uId, with no validation.
 */
package com.lanvaria.ionicapp410897.dto.conversations.composerapps

data class VideoChatInvitationDto(
    val id: String?,
    val uId: String?
)
