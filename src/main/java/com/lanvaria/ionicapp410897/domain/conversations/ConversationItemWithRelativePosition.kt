/*
 * Holds a conversation item together with two flags, sameTypeBefore and sameTypeAfter, set by
 * whoever builds it.
 */
package com.lanvaria.ionicapp410897.domain.conversations

import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto

data class ConversationItemWithRelativePosition(
    val item: ConversationItemDto,
    val sameTypeBefore: Boolean,
    val sameTypeAfter: Boolean
)
