/*
 * Pairs one page of edges with a non-null pageInfo holding that page's cursor state.
 */
package com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages

data class ScheduledMessagesResponseData(
    val edges: List<ScheduledMessagesEdge>,
    val pageInfo: ScheduledMessagesPageInfo
)
