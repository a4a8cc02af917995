/*
 * Immutable view models for the rows of a conversation detail screen, one sealed subclass per
 * message kind: text, media, event, call, Instagram story, rich object, lead and AI-suggested
 * response. Text, Media, Call, RichObject and AiSuggestedResponse also have a secondary
 * constructor that maps a ConversationItemWithRelativePosition into their fields, using a random
 * UUID when an id is missing and an empty string for most missing text. Row state never changes in
 * place: updateOnClick and updateSendingMessageStatus return new copies, so whoever holds the list
 * must swap the returned instance in. The companion's parseIconUrl normalizes icon URLs for the
 * Call, RichObject and AiSuggestedResponse constructors.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details

import android.net.Uri
import com.lanvaria.ionicapp410897.domain.conversations.ConversationItemWithRelativePosition
import com.lanvaria.ionicapp410897.domain.conversations.MediaMessageType
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallType
import com.lanvaria.ionicapp410897.utils.Utils
import org.joda.time.DateTime
import java.util.Date
import java.util.TimeZone
import java.util.UUID

sealed class MessageUiModel {
    abstract val id: String
    abstract val uid: String
    /**
     * Every subclass must supply these common fields, so code that renders or updates a row can
     * read them without checking the concrete type first.
     */
    abstract val messageSourceType: MessageSourceType
    abstract val senderName: String?
    abstract val senderAvatarUrl: String?
    abstract val publishDateString: String?
    abstract val sendingStatus: OutboundMessageStatus

    /**
     * By default a click returns this same instance, so a row that does not override it is
     * unchanged by a click. Media and Event do not override it.
     */
    open fun updateOnClick():MessageUiModel = this
    /**
     * Each subclass implements this with copy(sendingStatus = ...). The original object is left as
     * it was, so the caller must store the result.
     */
    abstract fun updateSendingMessageStatus(sendingStatus: OutboundMessageStatus):MessageUiModel

    data class Text(
        override val id: String,
        override val uid: String,
        val text: String,
        val subject: String?,
        override val messageSourceType: MessageSourceType,
        val sameTypeAfter: Boolean,
        val sameTypeBefore: Boolean,
        override val senderName: String?,
        override val senderAvatarUrl: String?,
        override val publishDateString: String?,
        val showMessageTimestamp: Boolean = false,
        val inlineUrls: List<UrlWithPosition>,
        override val sendingStatus: OutboundMessageStatus = OutboundMessageStatus.SENT
    ) : MessageUiModel() {

        /**
         * Builds a text row from a conversation item. Each field is read from item.item, and the
         * two neighbour flags come from the wrapper itself.
         */
        constructor(
            item: ConversationItemWithRelativePosition,
            messageSourceType: MessageSourceType
        ) : this(
            id = item.item.id ?: UUID.randomUUID().toString(),
            uid = item.item.uid ?: UUID.randomUUID().toString(),
            text = item.item.body ?: "",
            subject = item.item.subject,
            senderName = item.item.senderName,
            senderAvatarUrl = item.item.user?.avatarUrl,
            sameTypeAfter = item.sameTypeAfter,
            sameTypeBefore = item.sameTypeBefore,
            publishDateString = item.item.publishDate,
            messageSourceType = messageSourceType,
            inlineUrls = Utils.getUrlsInsideString(item.item.body),
            sendingStatus = if(item.item.deliveryStatus.equals("failed", ignoreCase = true)) OutboundMessageStatus.FAILED_TO_DELIVER else OutboundMessageStatus.SENT
        )

        override fun updateOnClick(): MessageUiModel {
            // Flips the timestamp flag, so two clicks in a row return a copy equal to the starting
            // value.
            return copy(showMessageTimestamp = !showMessageTimestamp)
        }

        override fun updateSendingMessageStatus(sendingStatus: OutboundMessageStatus): MessageUiModel {
            return copy(sendingStatus = sendingStatus)
        }
    }

    /**
     * A media row can point at a remote mediaUrl or a local mediaUri. fileType defaults to null.
     */
    data class Media(
        override val id: String,
        override val uid: String,
        val mediaUrl: String?,
        val mediaUri: Uri?,
        val fileType: String?=null,
        val mediaType: MediaMessageType,
        override val messageSourceType: MessageSourceType,
        val sameTypeAfter: Boolean,
        val sameTypeBefore: Boolean,
        override val senderName: String?,
        override val senderAvatarUrl: String?,
        override val publishDateString: String?,
        override val sendingStatus: OutboundMessageStatus = OutboundMessageStatus.SENT
    ) : MessageUiModel() {

        override fun updateSendingMessageStatus(sendingStatus: OutboundMessageStatus): MessageUiModel {
            return copy(sendingStatus = sendingStatus)
        }

        /**
         * Mapping from an item always sets mediaUri to null and leaves fileType at its default, so
         * only the remote attachment URL is filled in. The caller supplies mediaType; it is not
         * derived from the item.
         */
        constructor(
            item: ConversationItemWithRelativePosition,
            messageSourceType: MessageSourceType,
            mediaType: MediaMessageType,
        ) : this(
            id = item.item.id ?: UUID.randomUUID().toString(),
            uid = item.item.uid ?: UUID.randomUUID().toString(),
            mediaUrl = item.item.attachmentUrl,
            mediaUri = null,
            mediaType = mediaType,
            messageSourceType = messageSourceType,
            sameTypeAfter = item.sameTypeAfter,
            sameTypeBefore = item.sameTypeBefore,
            senderName = item.item.senderName,
            senderAvatarUrl = item.item.user?.avatarUrl,
            publishDateString = item.item.publishDate
        )
    }

    /**
     * Every field except id, uid and text has a default, so an event row can be built from those
     * three alone. Its source type then defaults to UNKNOWN and its status to SENT.
     */
    data class Event(
        override val id: String,
        override val uid: String,
        val text: String,
        val attachedUrl: String? = null,
        override val messageSourceType: MessageSourceType = MessageSourceType.UNKNOWN,
        override val sendingStatus: OutboundMessageStatus = OutboundMessageStatus.SENT,
        override val senderName: String? = null,
        override val senderAvatarUrl: String? = null,
        val type: String? = null,
        val publishDate: DateTime? = null,
        override val publishDateString: String? = null,
        val eventIconId: Int? = null
    ) : MessageUiModel() {
        override fun updateSendingMessageStatus(sendingStatus: OutboundMessageStatus): MessageUiModel {
            return copy(sendingStatus = sendingStatus)
        }

        companion object {
            const val TYPE_TIMESTAMP = "timestamp"
            const val TYPE_CONVERSATION_NOTE = "conversation_note"
        }
    }

    /**
     * Unlike the other variants, publishDateString is non-null here, and a preformatted date is
     * stored beside it.
     */
    data class Call(
        override val id: String,
        override val uid: String,
        val audioUrl: String,
        val mediaPlayerState: MessageMediaPlayerState?,
        val voicemailTranscript: String,
        override val messageSourceType: MessageSourceType,
        val sameTypeAfter: Boolean,
        val sameTypeBefore: Boolean,
        override val senderName: String?,
        override val senderAvatarUrl: String?,
        override val publishDateString: String,
        val formattedPublishDate: String,
        val showMessageTimestamp: Boolean = false,
        val header: String,
        val duration: String?,
        val phoneNumber: String,
        val iconUrl: String?,
        override val sendingStatus: OutboundMessageStatus = OutboundMessageStatus.SENT,
        val recordingTranscriptUid: String?,
        val privateRecordingUid: String?,
        val type: CallType = CallType.Unknown,
        val isPrivateNumber: Boolean,
        val action: CallAction?
    ) : MessageUiModel() {

        /**
         * The caller works out the call-specific values (duration, number, privacy, transcript and
         * recording uids, type, action) and passes them in. Only the shared message fields are
         * read from the item.
         */
        constructor(
            item: ConversationItemWithRelativePosition,
            messageSourceType: MessageSourceType,
            duration: String?,
            phoneNumber: String,
            isPrivateNumber: Boolean,
            transcriptUid: String?,
            privateRecordingUid: String?,
            callType: CallType,
            callAction: CallAction?
        ) : this(
            id = item.item.id ?: UUID.randomUUID().toString(),
            uid = item.item.uid ?: UUID.randomUUID().toString(),
            audioUrl = item.item.attachmentUrl ?: "",
            header = item.item.header ?: "",
            voicemailTranscript = item.item.body ?: "",
            mediaPlayerState = if (item.item.attachmentUrl != null) MessageMediaPlayerState() else null,
            messageSourceType = messageSourceType,
            senderName = item.item.senderName,
            senderAvatarUrl = item.item.user?.avatarUrl,
            sameTypeAfter = item.sameTypeAfter,
            sameTypeBefore = item.sameTypeBefore,
            publishDateString = item.item.publishDate ?: "",
            formattedPublishDate = Utils.getDayAndTimeForConversation(
                item.item.publishDate,
                Date(),
                TimeZone.getDefault()
            ),
            duration = duration,
            phoneNumber = phoneNumber,
            iconUrl = parseIconUrl(item.item.iconUrl),
            recordingTranscriptUid = transcriptUid,
            privateRecordingUid = privateRecordingUid,
            type = callType,
            isPrivateNumber = isPrivateNumber,
            action = callAction
        )

        override fun updateOnClick(): MessageUiModel {
            return copy(showMessageTimestamp = !showMessageTimestamp)
        }

        override fun updateSendingMessageStatus(sendingStatus: OutboundMessageStatus): MessageUiModel {
            return copy(sendingStatus = sendingStatus)
        }
    }

    /**
     * The values a call row's action can take; Call.action is nullable, so a row can have no
     * action at all.
     */
    enum class CallAction {
        ViewCallDetails,
        CallBack
    }

    /**
     * This variant has no mapping constructor and no neighbour flags. The caller decides showMedia
     * and supplies every field.
     */
    data class InstagramStory(
        override val id: String,
        override val uid: String,
        val body: String?,
        val description: String,
        val mediaUrl: String?,
        val mediaType: MediaMessageType?,
        override val messageSourceType: MessageSourceType,
        override val publishDateString: String?,
        override val senderName: String?,
        override val senderAvatarUrl: String?,
        val showMedia: Boolean,
        override val sendingStatus: OutboundMessageStatus = OutboundMessageStatus.SENT,
        val showMessageTimestamp: Boolean = false
    ) : MessageUiModel() {

        override fun updateOnClick(): MessageUiModel {
            return copy(showMessageTimestamp = !showMessageTimestamp)
        }

        override fun updateSendingMessageStatus(sendingStatus: OutboundMessageStatus): MessageUiModel {
            return copy(sendingStatus = sendingStatus)
        }

    }

    /**
     * A card-style row with a header, optional subheader and body, an icon, and a list of actions.
     */
    data class RichObject(
        override val id: String,
        override val uid: String,
        override val messageSourceType: MessageSourceType,
        val sameTypeAfter: Boolean,
        val sameTypeBefore: Boolean,
        override val senderName: String?,
        override val senderAvatarUrl: String?,
        override val publishDateString: String?,
        val showMessageTimestamp: Boolean = false,
        val header: String,
        val subheader: String?,
        val text: String?,
        val iconUrl: String?,
        val actions: List<MessageAction>,
        val isReview: Boolean,
        override val sendingStatus: OutboundMessageStatus = OutboundMessageStatus.SENT
    ) : MessageUiModel() {

        /**
         * The caller passes the filtered actions and a fallback text. Only the header defaults to
         * "" when it is missing.
         */
        constructor(item: ConversationItemWithRelativePosition, messageSourceType: MessageSourceType, alternateText: String?, filteredActions: List<MessageAction>) : this(
            id = item.item.id ?: UUID.randomUUID().toString(),
            uid = item.item.uid ?: UUID.randomUUID().toString(),
            messageSourceType = messageSourceType,
            senderName = item.item.senderName,
            senderAvatarUrl = item.item.user?.avatarUrl,
            publishDateString = item.item.publishDate,
            sameTypeAfter = item.sameTypeAfter,
            sameTypeBefore = item.sameTypeBefore,
            header = item.item.header ?: "",
            subheader = item.item.subheader,
            text = item.item.body ?: alternateText,
            iconUrl = parseIconUrl(item.item.iconUrl),
            isReview = REVIEW_TYPE == item.item.type,
            actions = filteredActions
        )

        override fun updateOnClick(): MessageUiModel {
            return copy(showMessageTimestamp = !showMessageTimestamp)
        }

        override fun updateSendingMessageStatus(sendingStatus: OutboundMessageStatus): MessageUiModel {
            return copy(sendingStatus = sendingStatus)
        }

        companion object {
            const val VIDEO_CHAT_DEFAULT_RICH_OBJECT_ICON_URL = "https://assets.vendor.example/icons/video-w-gray-bg.png"
            const val VIDEO_CHAT_DEFAULT_BTN_ICON_URL = "https://assets.vendor.example/icons/video-chat-icon.png"
            const val VIDEO_CHAT_PREVIEW_TEXT = "https://vid.vendor.example/video-chats/"
            /**
             * REVIEW_TYPE is private and is read only by the constructor above, while the other
             * constants are public.
             */
            private const val REVIEW_TYPE = "attributed_review"
        }
    }

    /**
     * This variant has no mapping constructor. It carries the same header, text, icon and action
     * layout as RichObject, plus an optional name.
     */
    data class Lead(
        override val id: String,
        override val uid: String,
        override val messageSourceType: MessageSourceType,
        override val senderName: String?,
        override val senderAvatarUrl: String?,
        override val publishDateString: String?,
        override val sendingStatus: OutboundMessageStatus = OutboundMessageStatus.SENT,
        val name: String?,
        val header: String,
        val subheader: String?,
        val text: String?,
        val iconUrl: String?,
        val sameTypeAfter: Boolean,
        val sameTypeBefore: Boolean,
        val showMessageTimestamp: Boolean = false,
        val actions: List<MessageAction>
    ) : MessageUiModel() {
        override fun updateOnClick(): MessageUiModel {
            return copy(showMessageTimestamp = !showMessageTimestamp)
        }

        override fun updateSendingMessageStatus(sendingStatus: OutboundMessageStatus): MessageUiModel {
            return copy(sendingStatus = sendingStatus)
        }

    }

    /**
     * Holds one action's id, label and uri. RichObject and Lead keep these in order in their
     * actions lists.
     */
    data class MessageAction(
        val id: String,
        val label: String,
        val uri: String,
    )

    /**
     * This variant has no neighbour flags. Along with the header, body and icon, it carries the
     * labels for its edit and send actions.
     */
    data class AiSuggestedResponse(
        override val id: String,
        override val uid: String,
        override val messageSourceType: MessageSourceType,
        override val senderName: String?,
        override val senderAvatarUrl: String?,
        override val publishDateString: String?,
        val showMessageTimestamp: Boolean = false,
        val header: String,
        val text: String,
        val iconUrl: String?,
        val editActionText: String,
        val sendActionText: String,
        override val sendingStatus: OutboundMessageStatus = OutboundMessageStatus.SENT
    ): MessageUiModel() {

        /**
         * Both action labels come from the caller. A missing header or body becomes "".
         */
        constructor(
            item: ConversationItemWithRelativePosition,
            messageSourceType: MessageSourceType,
            editActionText: String,
            sendActionText: String
        ) : this(
            id = item.item.id ?: UUID.randomUUID().toString(),
            uid = item.item.uid ?: UUID.randomUUID().toString(),
            messageSourceType = messageSourceType,
            senderName = item.item.senderName,
            senderAvatarUrl = item.item.user?.avatarUrl,
            publishDateString = item.item.publishDate,
            header = item.item.header ?: "",
            text = item.item.body ?: "",
            iconUrl = parseIconUrl(item.item.iconUrl),
            editActionText = editActionText,
            sendActionText = sendActionText
        )

        override fun updateOnClick(): MessageUiModel {
            return copy(showMessageTimestamp = !showMessageTimestamp)
        }

        override fun updateSendingMessageStatus(sendingStatus: OutboundMessageStatus): MessageUiModel {
            return copy(sendingStatus = sendingStatus)
        }
    }

    /**
     * Shared by the Call, RichObject and AiSuggestedResponse constructors, which each pass their
     * item's raw iconUrl through it.
     */
    companion object {
        // Upgrades plain http icon URLs to https.
        fun parseIconUrl(iconUrl: String?): String? {
            return if (iconUrl == null) {
                null
            } else if (iconUrl.startsWith("http:")) {
                iconUrl.replace("http:", "https:")
            } else iconUrl
        }
    }
}
