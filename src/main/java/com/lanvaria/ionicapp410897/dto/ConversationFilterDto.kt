/*
 * Pairs a conversation filter value with its unread count; both may be null.
 */
package com.lanvaria.ionicapp410897.dto

data class ConversationFilterDto(
    val unreadCount: Int?,
    val value: String?
)
