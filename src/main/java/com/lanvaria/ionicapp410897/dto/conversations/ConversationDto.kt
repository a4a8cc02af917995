/*
 * Turns a conversation record whose fields may all be null into the ConversationUiModel used by
 * the UI. Its one mapping method fills defaults for missing flags, drops empty locations and blank
 * subjects, and copies the assigned user into its entity. It also pulls a review uid out of the
 * contact's channel identifier.
 */
package com.lanvaria.ionicapp410897.dto.conversations

import android.net.Uri
import com.lanvaria.ionicapp410897.dto.LocationDto
import com.lanvaria.ionicapp410897.entities.AssignedUser
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.channelTypeFromString

data class ConversationDto(
    val actionRequired: Boolean?,
    val assignedUser: AssignedUserDto?,
    val closed: Boolean?,
    val customerEmail: String?,
    val customerName: String?,
    val customerPhoneNumber: String?,
    val id: String?,
    val inboxUid: String?,
    val lastItem: ConversationItemDto?,
    val lastItemAt: String?,
    val location: LocationDto?,
    val locationUid: String?,
    val read: Boolean?,
    val senderName: String?,
    val status: String?,
    val uid: String?,
    val userId: String?,
    val userUid: String?,
    val contact: ConversationContactDto?,
    val subject: String?
) {
    fun toModel(): ConversationUiModel {

        // The review uid is carried as a query parameter of the channel identifier
        val reviewUid = contact?.channelUniqueIdentifier?.takeIf {
            // For example, an identifier ending in ?reviewUid=abc yields abc. An identifier
            // without that substring is never parsed, so reviewUid stays null.
            it.contains("reviewUid")
        }?.let {
            val uri = Uri.parse(it)
            uri.getQueryParameter("reviewUid")
        }

        return ConversationUiModel(
            id = id,
            name = customerName,
            lastMessage = lastItem,
            phoneNumber = customerPhoneNumber,
            email = customerEmail,
            read = read ?: true,
            location = location?.takeIf {
                // A location whose four fields are all null becomes null rather than an empty
                // model; locationUid is passed to its mapping separately.
                it.uid != null || it.name != null || it.formattedAddress != null || it.podiumNumber != null
            }
                ?.toModel(locationUid),
            assignedUser = assignedUser?.let {
                AssignedUser(
                    uid = it.uid,
                    firstName = it.firstName,
                    lastName = it.lastName,
                    avatarUrl = it.avatarUrl,
                )
            },
            inboxUid = inboxUid,
            closed = closed ?: false,
            reviewUid = reviewUid,
            uid = uid,
            contact = contact,
            subject = lastItem?.subject?.takeIf { it.isNotBlank() },
            channelType = channelTypeFromString(contact?.channelType)
        )
    }
}
