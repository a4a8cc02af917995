package com.lanvaria.ionicapp410897.dto.conversations

/** Ubicación embebida dentro de conversation. */
data class SearchedConversationItemLocationDto(
    val name: String?,
)
