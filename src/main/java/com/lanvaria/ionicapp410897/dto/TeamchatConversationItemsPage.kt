/*
 * Holds a batch of conversation items together with a nextCursor string, and either may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class TeamchatConversationItemsPage(
    val chatItems: List<TeamchatConversationItemDto>?,
    val nextCursor: String?
)
