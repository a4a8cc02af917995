/*
 * Holds the display state of one conversation, combining contact details, last message,
 * assignment, status flags and channel type, and derives one channel identifier from the phone
 * number or e-mail when an instance is built.
 */
package com.lanvaria.ionicapp410897.entities

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.conversations.ConversationContactDto
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

/**
 * Every property has a default, so ConversationUiModel() is valid. channelId sits in the class
 * body, so equals, hashCode, toString and copy ignore it, though copy recomputes it. A blank phone
 * counts as missing: phone "  " with e-mail "a@b" gives "a@b".
 */
data class ConversationUiModel(
    val id: String? = null,
    val name: String? = null,
    val lastMessage: ConversationItemDto? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val read: Boolean = true,
    val avatarUrl: String? = null,
    val location: LocationModel? = null,
    val locationUid: String? = null,
    val assignedUser: AssignedUser? = null,
    val inboxUid: String? = null,
    val closed: Boolean = false,
    val actionRequired: Boolean = false,
    val reviewUid: String? = null,
    val isLoading: Boolean = false,
    val uid: String? = null,
    val channelUniqueIdentifier: String? = null,
    val contact: ConversationContactDto? = null,
    val subject: String? = null,
    val channelType: ChannelType = ChannelType.UNKNOWN,
    val anonymousChatId: String? = null,
){
    // Prefer the phone number, fall back to the e-mail, else empty
    val channelId: String = phoneNumber?.takeIf { it.isNotBlank() } ?: email?.takeIf { it.isNotBlank() } ?: ""
}
