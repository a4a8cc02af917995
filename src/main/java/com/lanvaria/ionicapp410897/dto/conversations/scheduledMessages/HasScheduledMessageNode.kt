/*
 * Per-item payload that carries only a nullable uid, unlike ScheduledMessageNode.
 */
package com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages

data class HasScheduledMessageNode(
    val uid: String?
)
