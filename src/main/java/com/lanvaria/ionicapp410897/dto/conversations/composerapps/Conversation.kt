package com.lanvaria.ionicapp410897.dto.conversations.composerapps

// ============================================================================
// 1) "conversation"
// ============================================================================
data class Conversation(
    val assignedUserUid: String?,
    val insertedAt: String?,
    val uid: String?
)
