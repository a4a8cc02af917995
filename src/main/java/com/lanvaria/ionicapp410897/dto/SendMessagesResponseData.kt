/*
 * Wraps the conversation items returned after sending messages, which may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class SendMessagesResponseData(
    val conversationItems: MessageResponseConversationItemsData?
)
