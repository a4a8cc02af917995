/*
 * Builds a ScheduledMessageModel for the UI from either of two scheduled-message DTO shapes, a
 * ScheduledMessageNode or a ScheduledMessagesDto. Both invoke overloads copy the same fields in
 * the same way and differ only in their input type, so a change to one mapping has to be mirrored
 * in the other. Each keeps the raw sendAt string and also passes it through formatSendAtDate,
 * which uses ZonedDateParser and ResourcesProvider to build a localized day-and-time label.
 */
package com.lanvaria.ionicapp410897.domain

import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.dto.ScheduledMessagesDto
import com.lanvaria.ionicapp410897.dto.conversations.scheduledMessages.ScheduledMessageNode
import com.lanvaria.ionicapp410897.ui.scheduledMessages.DynamicSendModel
import com.lanvaria.ionicapp410897.ui.scheduledMessages.RichItemsModel
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageModel
import com.lanvaria.ionicapp410897.ui.scheduledMessages.ScheduledMessageUser
import com.lanvaria.ionicapp410897.utils.ZonedDateParser
import com.lanvaria.ionicapp410897.utils.formatToString
import com.lanvaria.ionicapp410897.utils.toFormattedDay
import javax.inject.Inject

class MapScheduledMessagesDtoToModelUseCase @Inject constructor(
    private val resourcesProvider: ResourcesProvider,
    private val zonedDateParser: ZonedDateParser
) {
    /**
     * Maps the node-shaped DTO; a null node gives null, and any other node gives a model even when
     * all of its fields are null.
     */
    operator fun invoke(
        node: ScheduledMessageNode?
    ): ScheduledMessageModel? {
        if (node == null) {
            return null
        }

        // user is built only when the node carries one, so the model can have a null user while
        // userUid still holds whatever the node supplied.
        return ScheduledMessageModel(
            channelUniqueIdentifier = node.channelUniqueIdentifier,
            contactName = node.contactName,
            conversationUid = node.conversationUid,
            messageBody = node.messageBody,
            richItems = node.richItems?.mapNotNull { richItem ->
                richItem?.let {
                    // Null rich items and null dynamicSend entries are dropped, and null lists
                    // become empty. Each dynamicSend keeps its data only as toString() text, and
                    // keys is always empty.
                    RichItemsModel(
                        applicationUid = it.applicationUid,
                        contentType = it.contentType,
                        dynamicSend = it.dynamicSend?.mapNotNull { dynamicSend ->
                            dynamicSend?.let { send ->
                                DynamicSendModel(
                                    data = send.data.toString(),
                                    keys = emptyList(),
                                    url = send.url
                                )
                            }
                        } ?: emptyList(),
                        iconUrl = it.iconUrl,
                        subtitle = it.subtitle,
                        title = it.title,
                        type = it.type,
                        url = it.url
                    )
                }
            } ?: emptyList(),
            isoSendAt = node.sendAt,
            formattedSendAt = formatSendAtDate(node.sendAt) ?: "",
            subject = node.subject,
            uid = node.uid,
            user = node.user?.let { userDto ->
                ScheduledMessageUser(
                    uid = userDto.uid,
                    firstName = userDto.firstName,
                    lastName = userDto.lastName,
                    avatarUrl = userDto.avatarUrl
                )
            },
            userUid = node.userUid
        )
    }

    /**
     * Maps the ScheduledMessagesDto shape; null in gives null out, and the body matches the node
     * overload field for field.
     */
    operator fun invoke(
        scheduledMessage: ScheduledMessagesDto?
    ): ScheduledMessageModel? {
        if (scheduledMessage == null) {
            return null
        }

        // formattedSendAt falls back to an empty string when sendAt is missing or cannot be
        // parsed, so the UI gets no null there, while isoSendAt keeps the original text unchanged.
        return ScheduledMessageModel(
            channelUniqueIdentifier = scheduledMessage.channelUniqueIdentifier,
            contactName = scheduledMessage.contactName,
            conversationUid = scheduledMessage.conversationUid,
            messageBody = scheduledMessage.messageBody,
            richItems = scheduledMessage.richItems?.mapNotNull { richItemDto ->
                richItemDto?.let {
                    // Rich items follow the same filtering and dynamicSend flattening as in the
                    // node overload above.
                    RichItemsModel(
                        applicationUid = it.applicationUid,
                        contentType = it.contentType,
                        dynamicSend = it.dynamicSend?.mapNotNull { dynamicSend ->
                            dynamicSend?.let { send ->
                                DynamicSendModel(
                                    data = send.data.toString(),
                                    keys = emptyList(),
                                    url = send.url
                                )
                            }
                        } ?: emptyList(),
                        iconUrl = it.iconUrl,
                        subtitle = it.subtitle,
                        title = it.title,
                        type = it.type,
                        url = it.url
                    )
                }
            } ?: emptyList(),
            isoSendAt = scheduledMessage.sendAt,
            formattedSendAt = formatSendAtDate(scheduledMessage.sendAt) ?: "",
            subject = scheduledMessage.subject,
            uid = scheduledMessage.uid,
            user = scheduledMessage.user?.let { userDto ->
                ScheduledMessageUser(
                    uid = userDto.uid,
                    firstName = userDto.firstName,
                    lastName = userDto.lastName,
                    avatarUrl = userDto.avatarUrl
                )
            },
            userUid = scheduledMessage.userUid
        )
    }

    /**
     * Turns an ISO send time into a display label, returning null when the input is null or
     * ZonedDateParser cannot parse it; both callers replace that null with an empty string.
     */
    private fun formatSendAtDate(isoString: String?): String? {
        if (isoString == null) {
            return null
        }

        val zonedDateTime = zonedDateParser.parse(isoString)
        if (zonedDateTime == null) {
            return null
        }

        // The day part comes from toFormattedDay with the resource provider; the pattern h:mm a
        // gives a 12-hour clock with an AM/PM marker, so 15:05 reads as 3:05 PM.
        val day = zonedDateTime.toFormattedDay(resourcesProvider)
        val time = zonedDateTime.formatToString("h:mm a")
        // When the time formats, day and time are joined through the x_at_y string resource; if
        // the time comes back null, the bare day label is returned instead of dropping the whole
        // result.
        return time?.let {
            resourcesProvider.getString(
                R.string.x_at_y, listOf(day, it)
            )
        } ?: day
    }
}
