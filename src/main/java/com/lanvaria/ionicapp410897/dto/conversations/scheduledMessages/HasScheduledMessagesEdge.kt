/*
 * Wraps one HasScheduledMessageNode, which may itself be null.
 */
package com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages

data class HasScheduledMessagesEdge(
    val node: HasScheduledMessageNode?
)
