/*
 * Holds an optional id, label and uri, with data-class equality and copying.
 */
package com.lanvaria.ionicapp410897.dto.conversations

data class ConversationItemActionDto(
    val id: String?,
    val label: String?,
    val uri: String?
)
