package com.lanvaria.ionicapp410897.dto.conversations.composerapps

// ============================================================================
// 2) "items"
// ============================================================================
data class MessageItem(
    val id: String?,
    val attachmentContentType: String?,
    val attachmentUrl: String?,
    val body: String?,
    val publishDate: String?,
    val uid: String?
)
