/*
 * Wraps the optional list of conversation filters read from a response.
 */
package com.lanvaria.ionicapp410897.dto

data class ConversationFilters(
    val conversationFilters: List<ConversationFilterDto>?
)
