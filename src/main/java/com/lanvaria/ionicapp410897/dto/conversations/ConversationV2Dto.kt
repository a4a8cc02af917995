/*
 * Holds one conversation as read from the segment response, with every field nullable, and
 * converts it into the UI model through toModel. The conversion derives display values: a review
 * id taken from the contact identifier's query string, a phone number or email chosen by channel
 * type, and default values for missing flags.
 */
package com.lanvaria.ionicapp410897.dto.conversations

import android.net.Uri

import com.lanvaria.ionicapp410897.dto.LocationDto
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.channelTypeFromString

data class ConversationV2Dto(
    val actionRequired: Boolean?,
    val assignedUser: AssignedUserDto?,
    val closed: Boolean?,
    val contact: ConversationContactDto?,
    val fullContact: FullContactDto?,
    val id: String?,
    val inboxUid: String?,
    val lastItem: ConversationItemDto?,
    val lastItemAt: String?,
    val location: LocationDto?,
    val locationUid: String?,
    val read: Boolean?,
    val requiresConversationConsent: Boolean?,
    val uid: String?,
    val message: String?,
    val key: String?,
    val title: String?
) {
    /**
     * Builds the UI model. Missing closed and actionRequired flags become false, and subject is
     * kept only when the last item has a non-blank one.
     */
    fun toModel(): ConversationUiModel {
        val reviewUid = contact?.channelUniqueIdentifier
            ?.let { if (contact?.channelUniqueIdentifier?.contains("reviewUid") == true) Uri.parse(it) else null }
            ?.getQueryParameter("reviewUid")  // ✅ ¡extraemos el valor real del query param!
        // The parsed channel type decides which contact field gets the raw identifier: phoneNumber
        // only for PHONE, email only for EMAIL, and otherwise both stay null.
        val channelType = channelTypeFromString(contact?.channelType)
        // Blank names fall through to the next source, ending at the raw identifier. Without a
        // last item the conversation always counts as read, and a null read flag also counts as
        // read. channelUniqueIdentifier falls back to the full contact's first channel.
        return ConversationUiModel(
            id = id,
            name = fullContact?.name?.takeIf { it.isNotBlank() }
                ?: contact?.name?.takeIf { it.isNotBlank() }
                ?: contact?.channelUniqueIdentifier,
            lastMessage = lastItem,
            phoneNumber = if (channelType == ChannelType.PHONE) contact?.channelUniqueIdentifier else null,
            email = if (channelType == ChannelType.EMAIL) contact?.channelUniqueIdentifier else null,
            read = if (lastItem != null) (read ?: true) else true,
            location = location?.toModel(locationUid),
            locationUid = locationUid,
            assignedUser = assignedUser?.toModel(),
            inboxUid = inboxUid,
            closed = closed ?: false,
            actionRequired = actionRequired ?: false,
            reviewUid = reviewUid,
            uid = uid,
            channelUniqueIdentifier = contact?.channelUniqueIdentifier?.takeIf { it.isNotBlank() }
                ?: fullContact?.channels?.firstOrNull()?.channelUniqueIdentifier,
            contact = contact,
            subject = if (lastItem?.subject?.isNotBlank() == true) lastItem?.subject else null,
            channelType = channelType
        )
    }
}
