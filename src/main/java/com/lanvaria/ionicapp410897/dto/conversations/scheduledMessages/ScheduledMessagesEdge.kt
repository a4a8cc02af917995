/*
 * Wraps one ScheduledMessageNode, which may itself be null.
 */
package com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages

data class ScheduledMessagesEdge(
    val node: ScheduledMessageNode?
)
