/*
 * Pairs a nullable chatUid with a nullable uid, either may be absent.
 */
package com.lanvaria.ionicapp410897.dto

data class MarkChatAsReadDto(
    val chatUid: String?,
    val uid: String?
)
