package com.lanvaria.ionicapp410897.dto.conversations

/** Conversación embebida dentro de cada resultado de búsqueda. */
data class SearchedConversationItemConversationDto(
    val contact: SearchedConversationItemContactDto?,
    val location: SearchedConversationItemLocationDto?,
)
