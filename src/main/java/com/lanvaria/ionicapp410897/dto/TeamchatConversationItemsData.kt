/*
 * Wraps a single page of chat items, and that page may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class TeamchatConversationItemsData(
    val chatItems: TeamchatConversationItemsPage?
)
