/*
 * Pairs a conversation entity with its viewedAtMillis value, a Long.
 */
package com.lanvaria.ionicapp410897.data.conversations

data class ConversationWithDate(
    val conversation: ConversationEntity,
    val viewedAtMillis: Long,
)
