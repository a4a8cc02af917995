/*
 * Holds the nullable markChatAsRead result carried in a mark-as-read response.
 */
package com.lanvaria.ionicapp410897.dto

data class TeamchatMarkedAsReadResponseData(
    val markChatAsRead: MarkChatAsReadDto?
)
