/*
 * Holds a non-null edge list, which may be empty and whose edges may hold null nodes.
 */
package com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages

data class HasScheduledMessagesResponseData(
    val edges: List<HasScheduledMessagesEdge>
)
