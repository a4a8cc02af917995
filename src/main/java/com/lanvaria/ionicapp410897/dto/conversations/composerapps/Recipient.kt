package com.lanvaria.ionicapp410897.dto.conversations.composerapps

// ============================================================================
// 3) "recipient"
// ============================================================================
data class Recipient(
    val name: String?
)
