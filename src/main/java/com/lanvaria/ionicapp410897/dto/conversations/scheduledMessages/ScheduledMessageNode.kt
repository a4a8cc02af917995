/*
 * Describes one scheduled message. Only uid is non-null, so every other field may be absent and
 * needs null handling by callers; sendAt is kept as an unparsed String.
 */
package com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages

import com.lanvaria.ionicapp410897.dto.RichItemsDto
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageUser

data class ScheduledMessageNode(
    val uid: String,
    val channelUniqueIdentifier: String?,
    val contactName: String?,
    val conversationUid: String?,
    val messageBody: String?,
    val richItems: List<RichItemsDto>?,
    val sendAt: String?,
    val subject: String?,
    val user: ScheduledMessageUser?,
    val userUid: String?
)
