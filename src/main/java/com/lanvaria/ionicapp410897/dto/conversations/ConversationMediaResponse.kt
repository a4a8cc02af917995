/*
 * Top-level wrapper holding an optional ConversationMediaPage, either of which may be null.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationMediaResponse(
    val mediaItemsPage: ConversationMediaPage?
)
