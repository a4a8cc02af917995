/*
 * Holds the nullable createChat conversation carried in a new-conversation response.
 */
package com.lanvaria.ionicapp410897.dto

data class TeamchatNewConversationsResponseData(
    val createChat: TeamchatConversationDto?
)
