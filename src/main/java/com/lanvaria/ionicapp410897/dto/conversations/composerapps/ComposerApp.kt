package com.lanvaria.ionicapp410897.dto.conversations.composerapps

// ---------------------------------------------------------------------------
// composerApps
// ---------------------------------------------------------------------------
data class ComposerApp(
    val uid: String?,
    val displayName: String?,
    val iconUrl: String?
)
