/*
 * Holds nullable counts of unread and action-required items.
 */
package com.lanvaria.ionicapp410897.dto

data class CountsDto(
    val actionRequiredCount: Int?,
    val unreadCount: Int?
)
