/*
 * Holds one scheduled message; only uid is non-null, so body, rich items, send time and sender may
 * be absent.
 */
package com.lanvaria.ionicapp410897.dto

data class ScheduledMessagesDto (
    val uid: String,
    val channelUniqueIdentifier: String?,
    val contactName: String?,
    val conversationUid: String?,
    val messageBody: String?,
    val richItems: List<RichItemsDto>?,
    val sendAt: String?,
    val subject: String?,
    val user: UserDto?,
    val userUid: String?
)
