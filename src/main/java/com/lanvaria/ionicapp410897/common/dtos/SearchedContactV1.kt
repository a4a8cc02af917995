/*
 * Holds one V1 search contact and derives its channel, identifier and display name, preferring
 * phone over email when both exist.
 */
package com.lanvaria.ionicapp410897.common.dtos

import com.lanvaria.ionicapp410897.entities.DisplayNameType
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

data class SearchedContactV1(
    val name: String? = null,
    val phoneNumbers: List<String>? = null,
    val emails: List<String>? = null,
    val conversationLocations: List<ConversationLocation>? = null
) {
    /**
     * Read once at construction; null for a null or empty list.
     */
    val phone: String? = phoneNumbers?.firstOrNull()
    val email: String? = emails?.firstOrNull()

    val channelType: ChannelType
        get() =
            if (!phoneNumbers.isNullOrEmpty()) ChannelType.PHONE
            else if (!emails.isNullOrEmpty()) ChannelType.EMAIL
            else ChannelType.UNKNOWN

    /**
     * Example: phones [a, b] with emails [c] gives a; UNKNOWN gives an empty string.
     */
    val channelUniqueIdentifier: String
        get() = when (this.channelType) {
            ChannelType.PHONE -> phoneNumbers?.firstOrNull() ?: ""
            ChannelType.EMAIL -> emails?.firstOrNull() ?: ""
            else -> ""
        }

    /**
     * Blank names count as missing, and a nameless UNKNOWN contact gets NamelessPhone.
     */
    val displayNameType: DisplayNameType
        get() =
            if (!name.isNullOrBlank()) {
                DisplayNameType.Name
            } else if (channelType == ChannelType.EMAIL) {
                DisplayNameType.NamelessEmail
            } else {
                DisplayNameType.NamelessPhone
            }

    /**
     * Nameless contacts show their phone or email, or empty text if neither exists.
     */
    val displayName: String
        get() = when (displayNameType) {
            DisplayNameType.Name -> name ?: ""
            else -> channelUniqueIdentifier
        }
}
