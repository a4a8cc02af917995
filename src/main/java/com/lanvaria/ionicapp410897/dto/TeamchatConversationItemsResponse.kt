/*
 * Outer wrapper whose data leads to TeamchatConversationItemsData, whose chatItems holds the page.
 */
package com.lanvaria.ionicapp410897.dto

data class TeamchatConversationItemsResponse(
    val data: TeamchatConversationItemsData?
)
