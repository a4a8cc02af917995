/*
 * Wraps the nullable `searchConversationItems` page carried in the response's `data` field.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class SearchConversationItemsResponseData(
    val searchConversationItems: PaginatedSearchConversationItems?,
)
