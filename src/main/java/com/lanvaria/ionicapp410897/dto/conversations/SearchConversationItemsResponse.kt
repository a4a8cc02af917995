package com.lanvaria.ionicapp410897.dto.conversations

/** Respuesta de `searchConversationItems`. */
data class SearchConversationItemsResponse(
    val data: SearchConversationItemsResponseData?,
)
