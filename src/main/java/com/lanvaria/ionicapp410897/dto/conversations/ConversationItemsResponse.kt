/*
 * Wraps one nullable conversation items page, so a missing page stays null.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationItemsResponse(
    val conversationItemsPage: ConversationItemsPage?
)
