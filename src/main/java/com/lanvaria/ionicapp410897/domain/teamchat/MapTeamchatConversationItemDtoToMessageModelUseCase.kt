/*
 * Turns one nullable conversation-item DTO into the matching TeamchatMessageModel subtype, or null
 * for a null DTO. The when-branches are tested top to bottom and the first match wins, so their
 * order decides the type. MESSAGE items are checked for image or video attachments first, then
 * EVENT, then two body prefixes, then plain text, with Unsupported catching the rest. Every branch
 * fills shared fields the same way: uid and sender default to empty values, and the timestamp
 * comes from DateParser. All branches except Event also pass reactions through
 * MapReactionDtoToReactionModelUseCase, dropping the ones it rejects.
 */
package com.lanvaria.ionicapp410897.domain.teamchat

import com.lanvaria.ionicapp410897.DateParser
import com.lanvaria.ionicapp410897.dto.TeamchatConversationItemDto
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatMessageModel
import com.lanvaria.ionicapp410897.ui.teamchat.conversation.TeamchatUserModel
import com.lanvaria.ionicapp410897.ui.util.TeamchatSharedBodyParser
import javax.inject.Inject

class MapTeamchatConversationItemDtoToMessageModelUseCase @Inject constructor(
    private val mapReactionDtoToModel: MapReactionDtoToReactionModelUseCase,
    private val dateParser: DateParser,
) {
    operator fun invoke(dto: TeamchatConversationItemDto?): TeamchatMessageModel? {
        return when {
            dto == null -> null
            // The content type is matched as a case-insensitive substring, so "IMAGE/PNG"
            // qualifies. A type naming both image and video lands here because this branch is
            // tested before the video one.
            dto.itemType == "MESSAGE" && dto.attachmentContentType?.contains("image", true) == true -> {
                // withZoneRetainFields keeps the parsed wall-clock fields and only relabels the
                // zone, so 10:00 at +02:00 becomes 10:00 UTC rather than 08:00. An unparseable
                // insertedAt leaves the value null.
                TeamchatMessageModel.Image(
                    uid = dto.uid ?: "",
                    body = dto.body,
                    publishedDateTime = dateParser.parseString(dto.insertedAt)
                        ?.withZoneRetainFields(org.joda.time.DateTimeZone.UTC),
                    sender = dto.sender?.toModel() ?: TeamchatUserModel("", ""),
                    reactions = dto.reactions?.mapNotNull { mapReactionDtoToModel(it) }
                        ?.toMutableList() ?: mutableListOf(),
                    insertedAt = dto.insertedAt,
                    chatUid = dto.chatUid,
                    attachmentUrl = dto.attachmentUrl,
                )
            }
            // A MESSAGE whose attachment is neither image nor video also misses the later text
            // branch, which needs a null content type. It falls through to the body-prefix checks
            // or to Unsupported.
            dto.itemType == "MESSAGE" && dto.attachmentContentType?.contains("video", true) == true -> {
                TeamchatMessageModel.Video(
                    uid = dto.uid ?: "",
                    body = dto.body,
                    publishedDateTime = dateParser.parseString(dto.insertedAt)
                        ?.withZoneRetainFields(org.joda.time.DateTimeZone.UTC),
                    sender = dto.sender?.toModel() ?: TeamchatUserModel("", ""),
                    reactions = dto.reactions?.mapNotNull { mapReactionDtoToModel(it) }
                        ?.toMutableList() ?: mutableListOf(),
                    insertedAt = dto.insertedAt,
                    chatUid = dto.chatUid,
                    attachmentUrl = dto.attachmentUrl,
                )
            }
            // EVENT items take precedence over the body prefixes below and carry no reactions or
            // attachment.
            dto.itemType == "EVENT" -> {
                TeamchatMessageModel.Event(
                    uid = dto.uid ?: "",
                    publishedDateTime = dateParser.parseString(dto.insertedAt)
                        ?.withZoneRetainFields(org.joda.time.DateTimeZone.UTC),
                    body = dto.body,
                    sender = dto.sender?.toModel() ?: TeamchatUserModel("", ""),
                    insertedAt = dto.insertedAt,
                    chatUid = dto.chatUid,
                )
            }
            // The body-prefix branches ignore itemType. Any item not matched above, including a
            // MESSAGE without an attachment, becomes a shared conversation when its body starts
            // with this marker, and its proxied messages are parsed from that body.
            dto.body?.startsWith("_{{date:") == true -> {
                TeamchatMessageModel.SharedConversation(
                    uid = dto.uid ?: "",
                    publishedDateTime = dateParser.parseString(dto.insertedAt)
                        ?.withZoneRetainFields(org.joda.time.DateTimeZone.UTC),
                    body = dto.body,
                    reactions = dto.reactions?.mapNotNull { mapReactionDtoToModel(it) }
                        ?.toMutableList() ?: mutableListOf(),
                    sender = dto.sender?.toModel() ?: TeamchatUserModel("", ""),
                    proxiedMessages = TeamchatSharedBodyParser.parseProxiedMessages(dto.body),
                    insertedAt = dto.insertedAt,
                    chatUid = dto.chatUid,
                    proxiedSender = dto.proxiedSender?.toModel(),
                )
            }
            // Likewise, a body opening with a newline and an asterisk becomes a shared review,
            // with the review parsed out of the body.
            dto.body?.startsWith("\n*") == true -> {
                TeamchatMessageModel.SharedReview(
                    uid = dto.uid ?: "",
                    publishedDateTime = dateParser.parseString(dto.insertedAt)
                        ?.withZoneRetainFields(org.joda.time.DateTimeZone.UTC),
                    body = dto.body,
                    reactions = dto.reactions?.mapNotNull { mapReactionDtoToModel(it) }
                        ?.toMutableList() ?: mutableListOf(),
                    sender = dto.sender?.toModel() ?: TeamchatUserModel("", ""),
                    insertedAt = dto.insertedAt,
                    chatUid = dto.chatUid,
                    proxiedReview = TeamchatSharedBodyParser.parseProxiedReview(dto.body),
                )
            }
            // Plain text requires itemType MESSAGE, no content type and neither body marker.
            // isEdited defaults to false.
            dto.itemType == "MESSAGE" && dto.attachmentContentType == null -> {
                TeamchatMessageModel.Text(
                    uid = dto.uid ?: "",
                    publishedDateTime = dateParser.parseString(dto.insertedAt)
                        ?.withZoneRetainFields(org.joda.time.DateTimeZone.UTC),
                    body = dto.body,
                    isEdited = dto.isEdited ?: false,
                    insertedAt = dto.insertedAt,
                    chatUid = dto.chatUid,
                    reactions = dto.reactions?.mapNotNull { mapReactionDtoToModel(it) }
                        ?.toMutableList() ?: mutableListOf(),
                    sender = dto.sender?.toModel() ?: TeamchatUserModel("", ""),
                )
            }
            else -> {
                // This is the catch-all for a null or unknown itemType, or a MESSAGE with some
                // other attachment type. It still yields a model that keeps the attachment URL, so
                // only a null DTO maps to null.
                TeamchatMessageModel.Unsupported(
                    uid = dto.uid ?: "",
                    publishedDateTime = dateParser.parseString(dto.insertedAt)
                        ?.withZoneRetainFields(org.joda.time.DateTimeZone.UTC),
                    body = dto.body,
                    reactions = dto.reactions?.mapNotNull { mapReactionDtoToModel(it) }
                        ?.toMutableList() ?: mutableListOf(),
                    sender = dto.sender?.toModel() ?: TeamchatUserModel("", ""),
                    insertedAt = dto.insertedAt,
                    chatUid = dto.chatUid,
                    attachmentUrl = dto.attachmentUrl,
                )
            }
        }
    }
}
