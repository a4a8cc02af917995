package com.lanvaria.ionicapp410897.dto.conversations.composerapps

// ============================================================================
// 4) "sendMessage" (объект, списки, вложенные DTO)
// ============================================================================
data class SendMessage(
    val conversation: Conversation?,
    val items: List<MessageItem>?,
    val messageUid: String?,
    val recipient: Recipient?
)
