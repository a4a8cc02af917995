/*
 * Turns a conversation's item DTOs into the message UI models the conversation screen shows.
 * invoke reverses the list and drops null entries. addRelativePositions then marks which
 * neighbours can be grouped together and inserts synthetic "timestamp" items where the day
 * changes. toUiModel sorts each item into one kind through an ordered chain of checks, handing
 * Instagram, call and rich-object items to their own builders. Phone locations are passed down so
 * that phone numbers in subheaders can gain a location nickname. The class keeps no mutable state;
 * it holds only injected helpers, a regex and constants.
 */
package com.lanvaria.ionicapp410897.domain.conversations

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DateParserNew
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.common.FeatureFlagsWrapper
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemActionDto
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageSourceType
import com.lanvaria.ionicapp410897.ui.conversations.details.MessageUiModel
import com.lanvaria.ionicapp410897.ui.phones.callDetails.CallType
import com.lanvaria.ionicapp410897.utils.Utils
import java.io.IOException
import java.util.UUID
import javax.inject.Inject
import org.joda.time.Period

/**
 * Injected helpers: the date parser reads publish dates, the logging wrapper records info and
 * warnings, the resources provider supplies fallback and headline strings, and the feature flags
 * control AI suggested responses.
 */
class ConversationItemDtosToUiModelsUseCase @Inject constructor(
    private val dateParser: DateParserNew,
    private val dataDogWrapper: DataDogWrapper,
    private val resourcesProvider: ResourcesProvider,
    private val featureFlagsWrapper: FeatureFlagsWrapper
) {

    /**
     * Action URIs that start with this prefix mark an item as a call, and the text after the first
     * ':' becomes the transcript uid.
     */
    val typeCallRecording = "call_recording"
    val typePrivateRecording = "private_recording"
    val typeLead = "LEAD_ACTIVITY_VIEW"

    /**
     * Matches a subheader such as "2:15 • +1 801-555-0100": one or two digits of minutes, two of
     * seconds, a bullet, then a '+' number made of digits, spaces and dashes.
     */
    private val durationAndPhonePattern = """^\d{1,2}:\d{2} • \+\d[\d -]+$""".toRegex()

    /**
     * Items for which toUiModel returns null are left out, so the result can hold fewer entries
     * than the input; it can also hold more, because of the inserted timestamp items.
     */
    operator fun invoke(
        dtos: List<ConversationItemDto>,
        contactName: String,
        phonesLocations: List<LocationModel>
    ): List<MessageUiModel> {
        // The reversal happens before positions are computed, so "previous" and "next" in
        // addRelativePositions refer to the reversed order.
        return addRelativePositions(dtos.reversed().filterNotNull())
            .mapNotNull { toUiModel(it, contactName, phonesLocations) }
    }

    /**
     * The branches are tried in order and the first match wins. For example, an item of type
     * "attachment" whose content type is "audio/mpeg" is neither Image nor Video, so it falls
     * through to isCallObject and becomes a call. Returns null only for an AI suggested response
     * that cannot be shown.
     */
    fun toUiModel(
        model: ConversationItemWithRelativePosition,
        contactName: String,
        phonesLocations: List<LocationModel>
    ): MessageUiModel? {

        return when {
            // Instagram story kinds are checked first, so an Instagram item with an image
            // attachment becomes an InstagramStory rather than a Media item.
            model.item.originatedFrom == MESSAGE_SOURCE_TYPE_INSTAGRAM &&
                    isInstagramStory(model.item.type) -> {
                return mapToInstagramStory(model = model, contactName = contactName)
            }
            // The content-type match ignores case, so "image/png" and "Image/PNG" both count as an
            // image.
            model.item.type == MESSAGE_SOURCE_TYPE_ATTACHMENT_KEY &&
                model.item.attachmentContentType?.contains("Image", true) == true -> {
                MessageUiModel.Media(model, getMessageSourceType(model.item.sourceType), MediaMessageType.Image)
            }

            model.item.type == MESSAGE_SOURCE_TYPE_ATTACHMENT_KEY &&
                model.item.attachmentContentType?.contains("Video", true) == true -> {
                MessageUiModel.Media(model, getMessageSourceType(model.item.sourceType), MediaMessageType.Video)
            }

            // This runs before the EVENT check, so an item whose sourceType is EVENT but whose
            // type is a voice call type is still built as a call.
            isCallObject(model = model.item) -> {
                toCallModel(model, phonesLocations)
            }

            // When an id or uid is missing, a random UUID is used, so such an item gets a
            // different id on each mapping. With no attachment URL, the first URL found in the
            // body is used instead.
            model.item.sourceType == MESSAGE_SOURCE_TYPE_EVENT_KEY -> {
                MessageUiModel.Event(
                    id = model.item.id ?: UUID.randomUUID().toString(),
                    uid = model.item.uid ?: UUID.randomUUID().toString(),
                    text = model.item.body ?: "",
                    attachedUrl = model.item.attachmentUrl
                        ?: Utils.getUrlsInsideString(model.item.body).firstOrNull()?.url,
                    senderName = model.item.senderName ?: "",
                    type = model.item.type ?: "",
                    publishDateString = model.item.publishDate
                )
            }

            // Catches the synthetic items that addRelativePositions inserts at day changes, and
            // any incoming item of that type; each one gets fresh random ids.
            model.item.type == "timestamp" -> {
                dataDogWrapper.logInfo("ConversationItemDtosToUiModelsUseCase Event.TYPE_TIMESTAMP")
                MessageUiModel.Event(
                    id = UUID.randomUUID().toString(),
                    uid = UUID.randomUUID().toString(),
                    text = "",
                    type = model.item.type,
                    publishDate = dateParser.parseString(model.item.publishDate),
                    publishDateString = model.item.publishDate
                )
            }

            // Once this branch is chosen, a null result drops the item completely rather than
            // letting it fall through to the lead or rich-object branches.
            isAiSuggestedResponse(model.item) -> {
                if (!featureFlagsWrapper.shouldShowAiSuggestedResponseRichObjects || model.item.body == null) {
                    null
                } else {
                    MessageUiModel.AiSuggestedResponse(
                        model,
                        getMessageSourceType(model.item.sourceType),
                        model.item.actions?.firstOrNull { it?.uri?.contains(ACTION_TYPE_EDIT_AI_RESPONSE, true) == true }?.label
                            ?: resourcesProvider.getString(R.string.edit),
                        model.item.actions?.firstOrNull { it?.uri?.contains(ACTION_TYPE_SEND_AI_RESPONSE, true) == true }?.label
                            ?: resourcesProvider.getString(R.string.send_message_caps)
                    )
                }
            }

            // This check comes after the AI check, so a leads tile that carries both AI actions is
            // shown as an AI suggested response. A blank contactName gives a null name.
            isLeadObject(model.item) -> {
                MessageUiModel.Lead(
                    id = model.item.id ?: UUID.randomUUID().toString(),
                    uid = model.item.uid ?: UUID.randomUUID().toString(),
                    messageSourceType = getMessageSourceType(model.item.sourceType),
                    senderName = model.item.senderName,
                    senderAvatarUrl = model.item.user?.avatarUrl,
                    publishDateString = model.item.publishDate,
                    name = if (contactName.isNotBlank()) contactName else null,
                    header = model.item.header ?: "",
                    subheader = model.item.subheader,
                    text = model.item.body,
                    iconUrl = MessageUiModel.parseIconUrl(iconUrl = model.item.iconUrl),
                    sameTypeAfter = model.sameTypeAfter,
                    sameTypeBefore = model.sameTypeBefore,
                    actions = filteredActions(model.item.actions ?: emptyList())
                )
            }

            // Any remaining item that has a header becomes a rich object, even when it also has a
            // body.
            model.item.header != null -> {
                toRichObjectModel(model, phonesLocations)
            }
            // An item with no header and no body is shown as text carrying a fixed error message
            // in place of its body. The change is made on a copy, so the source DTO stays as it
            // was.
            model.item.body == null -> {
                MessageUiModel.Text(
                    item = model.copy(item = model.item.copy(body = "MESSAGE ERROR:\n" + "This message type is not yet supported for viewing in the Android app.")),
                    messageSourceType = getMessageSourceType(model.item.sourceType)
                )
            }

            else -> {
                MessageUiModel.Text(model, getMessageSourceType(model.item.sourceType))
            }
        }
    }

    /**
     * The prefix match on originatedFrom ignores case; a null originatedFrom never counts as a
     * lead.
     */
    private fun isLeadObject(item: ConversationItemDto): Boolean {
        return (item.originatedFrom?.startsWith("leads:", true) ?: false) &&
            (item.type == "tile" || item.type == "message")
    }

    /**
     * Both an edit action and a send action must be present, each found by a case-insensitive
     * substring match on its URI, and the type must be exactly "tile".
     */
    private fun isAiSuggestedResponse(dto: ConversationItemDto): Boolean {
        val isEdit = dto.actions?.any { it?.uri?.contains(ACTION_TYPE_EDIT_AI_RESPONSE, true) ?: false } ?: false
        val isSend = dto.actions?.any { it?.uri?.contains(ACTION_TYPE_SEND_AI_RESPONSE, true) ?: false } ?: false

        return isEdit && isSend && dto.type == "tile"
    }

    /**
     * True for any of six voice types, for an attachment whose content type contains lowercase
     * "audio" (the match is case-sensitive), or for an action URI that starts with the
     * call-recording prefix. The abandoned type is not listed here, so it becomes a call only
     * through one of the other tests.
     */
    private fun isCallObject(model: ConversationItemDto): Boolean {
        return model.type == MESSAGE_TYPE_PHONES_VOICEMAIL ||
            model.type == MESSAGE_TYPE_PHONES_MISSED_CALL ||
            model.type == MESSAGE_TYPE_PHONES_OUTBOUND_RECORDING ||
            model.type == MESSAGE_TYPE_PHONES_INBOUND_RECORDING ||
            model.type == MESSAGE_TYPE_PHONES_INBOUND ||
            model.type == MESSAGE_TYPE_PHONES_OUTBOUND ||
            model.attachmentContentType?.contains("audio", false) == true ||
            model.actions?.mapNotNull { it?.uri }
                ?.any { it.startsWith(typeCallRecording, false) } == true
    }

    /**
     * Despite the parameter name, the caller passes the item's type, not its sourceType.
     */
    private fun isInstagramStory(sourceType: String?) = when (sourceType) {
        MESSAGE_TYPE_INSTAGRAM_STORY_REACTION,
        MESSAGE_TYPE_INSTAGRAM_SHARED,
        MESSAGE_TYPE_INSTAGRAM_STORY_MENTION,
        MESSAGE_TYPE_INSTAGRAM_STORY_REPLY,
        MESSAGE_TYPE_INSTAGRAM_UNSUPPORTED -> true

        else -> false
    }

    /**
     * Each type sets four values: the body that is kept, the headline text, whether to log an
     * unsupported warning, and whether the media is shown. Reactions and mentions drop the body,
     * while shares and replies keep it.
     */
    private fun mapToInstagramStory(
        model: ConversationItemWithRelativePosition,
        contactName: String
    ): MessageUiModel {
        val messageBody: String?
        val headline: String
        // Declared as var because the attachment check below can still switch it to true.
        var unsupportedGryd: Boolean
        val isStoryTypeSupported: Boolean
        when (model.item.type) {
            MESSAGE_TYPE_INSTAGRAM_STORY_REACTION -> {
                messageBody = null
                headline = resourcesProvider.getString(
                    R.string.x_reacted_with_y_to_instagram_story,
                    listOf(contactName, model.item.body ?: "")
                )
                unsupportedGryd = false
                isStoryTypeSupported = true
            }

            MESSAGE_TYPE_INSTAGRAM_SHARED -> {
                messageBody = model.item.body
                headline = resourcesProvider.getString(
                    R.string.x_shared_instagram_story,
                    contactName
                )
                unsupportedGryd = false
                isStoryTypeSupported = true
            }

            MESSAGE_TYPE_INSTAGRAM_STORY_REPLY -> {
                messageBody = model.item.body
                headline = resourcesProvider.getString(
                    R.string.x_replied_to_instagram_story,
                    contactName
                )
                unsupportedGryd = false
                isStoryTypeSupported = true
            }

            MESSAGE_TYPE_INSTAGRAM_STORY_MENTION -> {
                messageBody = null
                headline = resourcesProvider.getString(
                    R.string.x_mentioned_in_instagram_story,
                    contactName
                )
                unsupportedGryd = false
                isStoryTypeSupported = true
            }

            MESSAGE_TYPE_INSTAGRAM_UNSUPPORTED -> {
                messageBody = null
                headline = resourcesProvider.getString(R.string.unsupported_instagram_post, contactName)
                unsupportedGryd = false
                isStoryTypeSupported = false
            }

            else -> {
                messageBody = model.item.body
                headline = resourcesProvider.getString(R.string.unsupported_instagram_post, contactName)
                unsupportedGryd = true
                isStoryTypeSupported = false
            }
        }

        // Items of the unsupported type never get a media type. For any other type, a content type
        // that is neither Image nor Video also forces the warning, while showMedia stays as the
        // type decided.
        val attachmentType = if (model.item.type == MESSAGE_TYPE_INSTAGRAM_UNSUPPORTED) {
            null
        } else if (model.item.attachmentContentType?.contains(
                "Image",
                true
            ) == true
        ) {
            MediaMessageType.Image
        } else if (model.item.attachmentContentType?.contains(
                "Video",
                true
            ) == true
        ) {
            MediaMessageType.Video
        } else {
            unsupportedGryd = true
            null
        }

        // The warning carries the raw type and content type, so unexpected combinations can be
        // found in the logs.
        if (unsupportedGryd) {
            dataDogWrapper.logWarning(
                message = "Instagram message has unsupported type",
                attributes = mapOf(
                    "item_type" to model.item.type,
                    "attachment_content_type" to model.item.attachmentContentType
                )
            )
        }

        // When the sender name is missing, inbound items fall back to the contact's name; outbound
        // and unknown items get null.
        val messageSourceType = getMessageSourceType(model.item.sourceType)
        return MessageUiModel.InstagramStory(
            id = model.item.id ?: UUID.randomUUID().toString(),
            uid = model.item.uid ?: UUID.randomUUID().toString(),
            body = messageBody,
            description = headline,
            mediaUrl = model.item.attachmentUrl,
            mediaType = attachmentType,
            messageSourceType = messageSourceType,
            publishDateString = model.item.publishDate,
            senderName = model.item.senderName
                ?: if (messageSourceType == MessageSourceType.INBOUND) contactName else null,
            senderAvatarUrl = model.item.user?.avatarUrl,
            showMedia = isStoryTypeSupported
        )
    }

    /**
     * Only the exact uppercase strings "OUTBOUND" and "INBOUND" are recognised; null, lowercase or
     * any other value gives UNKNOWN.
     */
    private fun getMessageSourceType(sourceType: String?): MessageSourceType {
        return when (sourceType) {
            "OUTBOUND" -> MessageSourceType.OUTBOUND
            "INBOUND" -> MessageSourceType.INBOUND
            else -> MessageSourceType.UNKNOWN
        }
    }

    /**
     * Alternate text is built only when there is no body but there is a subheader, using the
     * nickname splice on that subheader.
     */
    private fun toRichObjectModel(
        model: ConversationItemWithRelativePosition,
        phonesLocations: List<LocationModel>
    ): MessageUiModel.RichObject {
        val filteredActions = filteredActions(model.item.actions ?: emptyList())
        var headerWithNickname = ""
        if (model.item.body == null && model.item.subheader != null) {
            // Any failure, and any subheader without "• ", yields an empty pair. That joins to "
            // ", which is blank, so alternateText ends up null.
            val headerPair = try {
                getSplicedSubheaderWithNickname(phonesLocations, model.item.subheader ?: "")
            } catch (e: Exception) {
                "" to ""
            }
            headerWithNickname = "${headerPair.first} ${headerPair.second}"
        }
        return MessageUiModel.RichObject(
            item = model,
            messageSourceType = getMessageSourceType(model.item.sourceType),
            alternateText = headerWithNickname.ifBlank { null },
            filteredActions = filteredActions
        )
    }

    /**
     * Keeps only actions whose URI passes isSupportedAction, in their original order. Null actions
     * and actions with a null URI are dropped, and a missing id or label becomes "".
     */
    private fun filteredActions(actions: List<ConversationItemActionDto?>): List<MessageUiModel.MessageAction> {
        return actions.map {
            val messageAction = if (it?.uri?.let { url -> isSupportedAction(url) } == true) {
                MessageUiModel.MessageAction(
                    id = it?.id ?: "",
                    label = it?.label ?: "",
                    uri = it?.uri ?: ""
                )
            } else {
                null
            }
            messageAction
        }.filterNotNull()
    }

    /**
     * An action counts as supported if Utils accepts it as a URL or if it contains the lead
     * activity view marker anywhere.
     */
    private fun isSupportedAction(uri: String): Boolean {
        return Utils.isValidUrl(uri) || uri.contains(typeLead)
    }

    /**
     * Builds a call bubble from the subheader, the action URIs, the type and the privacy flag.
     */
    private fun toCallModel(
        model: ConversationItemWithRelativePosition,
        phonesLocations: List<LocationModel>
    ): MessageUiModel.Call {
        // A null or blank subheader gives an empty duration and an empty number, so the phone
        // number below falls back to that same raw subheader value.
        val (duration, number) = if (model.item.subheader.isNullOrBlank()) {
            "" to ""
        } else {
            model.item.subheader?.getDurationAndNumber(phonesLocations) ?: ("" to "")
        }
        // For an action URI "call_recording:abc123", splitting on ':' gives "abc123". Only the
        // second piece is kept, so anything after a second ':' is dropped, and a URI with no ':'
        // gives null.
        val transcriptUrl =
            model.item.actions
                ?.filterNotNull()
                ?.firstOrNull { it.uri?.startsWith(typeCallRecording, false) == true }
                ?.uri?.split(":")?.getOrNull(1)

        val privateTranscript =
            model.item.actions
                ?.filterNotNull()
                ?.firstOrNull { it.uri?.startsWith(typePrivateRecording, false) == true }
                ?.uri?.split(":")?.getOrNull(1)

        val type = model.item.type
        // Known voice types map directly. Any other type, the forwarded or failed types among
        // them, falls back to the item's direction, and then to Unknown.
        val callType = when (type) {
            MESSAGE_TYPE_PHONES_VOICEMAIL -> CallType.Voicemail
            MESSAGE_TYPE_PHONES_MISSED_CALL -> CallType.Missed
            MESSAGE_TYPE_PHONES_INBOUND_RECORDING -> CallType.Inbound
            MESSAGE_TYPE_PHONES_INBOUND -> CallType.Inbound
            MESSAGE_TYPE_PHONES_OUTBOUND_RECORDING -> CallType.Outbound
            MESSAGE_TYPE_PHONES_OUTBOUND -> CallType.Outbound
            MESSAGE_TYPE_PHONES_ABANDONED -> CallType.Abandoned
            else -> when (model.item.sourceType) {
                "INBOUND" -> CallType.Inbound
                "OUTBOUND" -> CallType.Outbound
                else -> CallType.Unknown
            }
        }
        val isPrivate = (model.item.isPrivate ?: false)
        // Order matters here. A missed call always offers call back. A voicemail offers call back
        // only when it is not private. Otherwise, call details are offered when there is a
        // transcript uid, or when a private voicemail or a private recorded call has none.
        val callActionType = when {
            type == MESSAGE_TYPE_PHONES_MISSED_CALL -> MessageUiModel.CallAction.CallBack
            (!isPrivate && type == MESSAGE_TYPE_PHONES_VOICEMAIL) -> MessageUiModel.CallAction.CallBack
            transcriptUrl != null ||
                (
                    isPrivate &&
                        (
                            type == MESSAGE_TYPE_PHONES_VOICEMAIL ||
                                type == MESSAGE_TYPE_PHONES_OUTBOUND_RECORDING ||
                                type == MESSAGE_TYPE_PHONES_INBOUND_RECORDING
                            )
                    ) -> {
                MessageUiModel.CallAction.ViewCallDetails
            }
            else -> null
        }

        // When the subheader yielded neither a duration nor a number, the raw subheader is shown
        // as the phone number.
        return MessageUiModel.Call(
            item = model,
            messageSourceType = getMessageSourceType(model.item.sourceType),
            duration = duration,
            phoneNumber = if (duration.isBlank() && number.isBlank())
                model.item.subheader ?: ""
            else number,
            isPrivateNumber = model.item.isPrivate ?: false,
            callType = callType,
            transcriptUid = transcriptUrl,
            privateRecordingUid = privateTranscript,
            callAction = callActionType
        )
    }

    /**
     * A subheader that matches the duration-and-phone pattern is split by
     * getSplicedSubheaderWithNickname. Otherwise the whole string is treated as a number, and a
     * result is produced only if a location nickname is found for it. Any exception gives an empty
     * pair.
     */
    private fun String.getDurationAndNumber(phonesLocations: List<LocationModel>): Pair<String, String> {
        return try {
            if (durationAndPhonePattern.matches(this)) {
                getSplicedSubheaderWithNickname(phonesLocations, this)
            } else {
                // Each location's numbers are reduced to digits only, so formatting differences
                // such as spaces, dashes or '+' do not stop a match.
                val nicknameAndNumberPairs =
                    phonesLocations.map { it.podiumPhoneNumbers }
                        .flatten()
                        .map { it.number.filter(Char::isDigit) to it.nickname }

                val number = this.filter { it.isDigit() }
                val nickname = nicknameAndNumberPairs.firstOrNull { it.first == number }
                    ?.second ?: ""
                // With nickname "Main" and subheader "+1 801-555-0100", this returns "" to "Main
                // +1 801-555-0100". With no nickname it returns an empty pair, so the caller shows
                // the raw subheader.
                if (nickname.isBlank()) "" to "" else "" to "$nickname $this"
            }
        } catch (e: Exception) {
            "" to ""
        }
    }

    @Throws(IOException::class)
    private fun getSplicedSubheaderWithNickname(
        phonesLocations: List<LocationModel>,
        subheader: String
    ): Pair<String, String> {
        // For "2:15 • +1 801-555-0100" the split gives "2:15 " and "+1 801-555-0100". Text without
        // "• " gives one element, so the phone number is null and the result is an empty pair.
        val list = subheader.split("• ")
        if (list.isEmpty()) return "" to ""
        val duration = list.getOrNull(0)
        val phoneNumber = list.getOrNull(1)
        return if (duration != null && phoneNumber != null) {
            val nicknameAndNumberPairs =
                phonesLocations.map { it.podiumPhoneNumbers }
                    .flatten()
                    .map { it.number.filter(Char::isDigit) to it.nickname }

            val number = phoneNumber.filter { it.isDigit() }
            val nickname = nicknameAndNumberPairs.firstOrNull { it.first == number }
                ?.second ?: ""
            // The duration becomes "2:15 •". The digits "18015550100" are looked up, and if a
            // matching number has nickname "Main", the second value becomes "Main +1
            // 801-555-0100". If the nickname is blank, the number is returned unchanged.
            if (nickname.isBlank()) "$duration•" to phoneNumber else "$duration•" to "$nickname $phoneNumber"
        } else {
            "" to ""
        }
    }

    /**
     * Produces one entry per input item, in the same order, and adds a timestamp entry right after
     * any item whose next neighbour falls on a different local date.
     */
    private fun addRelativePositions(items: List<ConversationItemDto>): List<ConversationItemWithRelativePosition> {
        val messagesWithExtra = mutableListOf<ConversationItemWithRelativePosition>()

        for (index in items.indices) {
            val previousMessage = items.getOrNull(index - 1)
            val currentMessage = items[index]
            val nextMessage = items.getOrNull(index + 1)

            val currentPublishDate =
                currentMessage.publishDate?.let { dateParser.parseString(it) }
            val previousPublishDate =
                previousMessage?.publishDate?.let { dateParser.parseString(it) }

            // Grouping with the previous item needs both dates to parse and the minutes field of
            // their Period to be at most 3. The source type, isMessage flag, type and user uid
            // must also all be equal.
            val sameTypeBefore =
                currentPublishDate != null && previousPublishDate != null &&
                    Period(currentPublishDate, previousPublishDate).minutes <= 3 &&
                    currentMessage.sourceType == previousMessage?.sourceType &&
                    currentMessage.isMessage == previousMessage?.isMessage &&
                    currentMessage.type == previousMessage?.type &&
                    currentMessage.userUid == previousMessage?.userUid

            val nextPublishDate =
                nextMessage?.publishDate?.let { dateParser.parseString(it) }

            var closeToNext = false
            // A timestamp item goes after a message whose neighbour was published on another day
            val timeStamp = if (currentPublishDate != null && nextPublishDate != null) {
                val dayChange = if (currentPublishDate.toLocalDate() != nextPublishDate.toLocalDate()) {
                    ConversationItemDto(
                        id = UUID.randomUUID().toString(),
                        publishDate = currentMessage.publishDate,
                        type = "timestamp"
                    )
                } else null
                // Computed only when both dates are present; otherwise closeToNext stays false and
                // sameTypeAfter is false.
                closeToNext = Period(
                    nextPublishDate,
                    currentPublishDate
                ).minutes <= 3
                dayChange
            } else null
            // An inserted day-change timestamp breaks grouping with the next item, even when the
            // two items are within the minutes limit.
            val sameTypeAfter = closeToNext && timeStamp == null &&
                currentMessage.sourceType == nextMessage?.sourceType &&
                currentMessage.isMessage == nextMessage?.isMessage &&
                currentMessage.type == nextMessage?.type &&
                currentMessage.userUid == nextMessage?.userUid

            messagesWithExtra.add(
                ConversationItemWithRelativePosition(
                    item = currentMessage,
                    sameTypeAfter = sameTypeAfter,
                    sameTypeBefore = sameTypeBefore
                )
            )

            // Timestamp entries are never grouped with their neighbours, and they reuse the
            // current item's raw publish date.
            if (timeStamp != null) {
                messagesWithExtra.add(
                    ConversationItemWithRelativePosition(
                        item = timeStamp,
                        sameTypeAfter = false,
                        sameTypeBefore = false
                    )
                )
            }
        }

        return messagesWithExtra
    }

    /**
     * Type and source-type strings are compared exactly, apart from the attachment content-type
     * and action-URI checks, which use their own case rules.
     */
    companion object {

        const val MESSAGE_SOURCE_TYPE_ATTACHMENT_KEY = "attachment"
        const val MESSAGE_SOURCE_TYPE_EVENT_KEY = "EVENT"
        const val MESSAGE_SOURCE_TYPE_INSTAGRAM = "instagram"

        const val MESSAGE_TYPE_INSTAGRAM_SHARED = "instagram_shared"
        const val MESSAGE_TYPE_INSTAGRAM_STORY_MENTION = "instagram_story_mention"
        const val MESSAGE_TYPE_INSTAGRAM_STORY_REACTION = "instagram_story_reaction"
        const val MESSAGE_TYPE_INSTAGRAM_STORY_REPLY = "instagram_story_reply"
        const val MESSAGE_TYPE_INSTAGRAM_UNSUPPORTED = "instagram_unsupported"

        const val MESSAGE_TYPE_PHONES_FORWARDED = "voice_call_forwarded"
        const val MESSAGE_TYPE_PHONES_ABANDONED = "voice_abandoned_call"

        @SuppressWarnings("unused")
        const val MESSAGE_TYPE_PHONES_HANDLED_BY_DEVICE = "phones_call_handled_by_device"

        const val MESSAGE_TYPE_PHONES_OUTBOUND_FAILED = "voice_outbound_call_failed"
        const val MESSAGE_TYPE_PHONES_INBOUND_RECORDING = "voice_inbound_call_completed_with_recording"
        const val MESSAGE_TYPE_PHONES_INBOUND = "voice_inbound_call_completed"
        const val MESSAGE_TYPE_PHONES_INBOUND_INITIATED = "voice_inbound_call_initiated"
        const val MESSAGE_TYPE_PHONES_INBOUND_IN_PROGRESS = "voice_inbound_call_in_progress"

        const val MESSAGE_TYPE_PHONES_MISSED_CALL = "voice_missed_call"
        const val MESSAGE_TYPE_PHONES_OUTBOUND_IN_PROGRESS = "voice_outbound_call_in_progress"
        const val MESSAGE_TYPE_PHONES_OUTBOUND_RECORDING = "voice_outbound_call_completed_with_recording"
        const val MESSAGE_TYPE_PHONES_OUTBOUND = "voice_outbound_call_completed"
        const val MESSAGE_TYPE_PHONES_VOICEMAIL = "voice_voicemail"
        const val MESSAGE_TYPE_PHONES_CUSTOMER_CALLED = "voice_customer_called"
        /**
         * These markers are matched as case-insensitive substrings of action URIs, both to detect
         * an AI suggested response and to pick its button labels.
         */
        private const val ACTION_TYPE_EDIT_AI_RESPONSE = "copy_body_to_composer"
        private const val ACTION_TYPE_SEND_AI_RESPONSE = "send_body"
    }
}
