/*
 * Carries the created team chat item under createMessage, which may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class SendTeamchatMessageResponseData(val createMessage: TeamchatConversationItemDto?)
