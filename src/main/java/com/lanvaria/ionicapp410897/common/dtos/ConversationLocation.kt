package com.lanvaria.ionicapp410897.common.dtos

/**
 * A contact's conversation at one location. Either field may be missing from the response.
 */
data class ConversationLocation(
    val conversationUid: String?,
    val locationUid: String?,
)
