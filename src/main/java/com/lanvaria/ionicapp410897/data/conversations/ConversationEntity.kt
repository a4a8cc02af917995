/*
 * Holds one conversation's stored data; only id is required, and every other field defaults to
 * null, so a null read or closed means unknown rather than false.
 */
package com.lanvaria.ionicapp410897.data.conversations

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.entities.AssignedUser
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType

data class ConversationEntity(
    val id: String,
    val name: String? = null,
    val lastMessageId: String? = null,
    val phoneNumber: String? = null,
    val email: String? = null,
    val read: Boolean? = null,
    val avatarUrl: String? = null,
    val location: LocationModel? = null,
    val assignedUser: AssignedUser? = null,
    val closed: Boolean? = null,
    val channelType: ChannelType? = null,
)
