/*
 * Pairs an id with a viewed-at time held as a Long.
 */
package com.lanvaria.ionicapp410897.data.conversations

data class RecentConversationEntity(
    val id: String,
    val viewedAtMillis: Long
)
