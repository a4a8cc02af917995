package com.lanvaria.ionicapp410897.dto.conversations

/** Contacto embebido en conversation. */
data class SearchedConversationItemContactDto(
    val name: String?,
    val channelUniqueIdentifier: String?,
)
