/*
 * Holds a conversation contact's channel details, ids and name; blockedAt and optedOutAt stay raw
 * strings.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationContactDto(
    val channelUniqueIdentifier : String?,
    val blockedAt : String?,
    val channelType : String?,
    val contactChannelUid : String?,
    val id : String?,
    val optedOutAt : String?,
    val name : String?,

)
