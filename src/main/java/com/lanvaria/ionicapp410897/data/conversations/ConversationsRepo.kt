/*
 * Conversation data layer for the app: it sends messages and media through GraphQL mutations,
 * reads conversations, conversation items, media pages and search results, and listens on a
 * Phoenix socket channel for incoming-message events. A media send runs getPresignedUrl, then
 * uploadMediaToS3, then either sendS3MediaAsMessage or a short link posted through sendMessage.
 * The shared state is in-memory media caches keyed by conversation id or uid, the joined channel
 * with the currently open conversation id, and an in-memory list of failed-message conversations;
 * DAOs hold recently viewed conversations, their last messages and locally failed messages.
 * connectIncomingMessagesSocket must create the socket before joinIncomingMessagesChannel can go
 * past its wait loop. Most send and update methods log failures and return NetworkResult.Error
 * instead of throwing.
 */
package com.lanvaria.ionicapp410897.data.conversations

import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.common.annotations.VisibleForTesting
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.DateParser
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.common.BackendEndpoint
import com.lanvaria.ionicapp410897.common.di.IO
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.S3MediaRepo
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsDao
import com.lanvaria.ionicapp410897.data.conversations.updateConversationWithUnassignedUser as unassignUser
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsWithFailedMessageDao
import com.lanvaria.ionicapp410897.data.conversations.daos.MessagesDao
import com.lanvaria.ionicapp410897.data.conversations.daos.RecentConversationsDao
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.domain.conversations.GetDateBoundsFromFilterUseCase
import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter
import com.lanvaria.ionicapp410897.domain.conversations.SearchedConversationItemToMessageModelUseCase
import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel
import com.lanvaria.ionicapp410897.dto.MessageResponseDTO
import com.lanvaria.ionicapp410897.dto.PresignedUrlResponse
import com.lanvaria.ionicapp410897.dto.UpdateConversationResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationByPhoneResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationDto
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItem
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemsResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationMediaResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationsBySegmentV2Response
import com.lanvaria.ionicapp410897.dto.conversations.ConversationsSegmentResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationsUnPaginatedResponse
import com.lanvaria.ionicapp410897.dto.conversations.SearchConversationItemsResponse
import com.lanvaria.ionicapp410897.entities.ConversationMessageEvent
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.NetworkResult.Error
import com.lanvaria.ionicapp410897.network.NetworkResult.Success
import com.lanvaria.ionicapp410897.network.SocketListener
import com.lanvaria.ionicapp410897.network.mutations.conversations.CreateConversationPresignedUrlMutation
import com.lanvaria.ionicapp410897.network.mutations.conversations.CreateInternalNoteMutation
import com.lanvaria.ionicapp410897.network.mutations.conversations.SearchConversationItemsQuery
import com.lanvaria.ionicapp410897.network.mutations.conversations.SendMessageInNewConversation
import com.lanvaria.ionicapp410897.network.mutations.conversations.SendMessageMutation
import com.lanvaria.ionicapp410897.network.mutations.conversations.TransferConversationLocationMutation
import com.lanvaria.ionicapp410897.network.mutations.conversations.UpdateConversationMutation
import com.lanvaria.ionicapp410897.network.mutations.conversations.UpdateReadStatusMutation
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationByPhoneQuery
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationItemsQuery
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationMediaQuery
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationQuery
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationWithFailedMessageDto
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationsWithFailedMessageResponse
import com.lanvaria.ionicapp410897.network.queries.conversations.FailedMessageConversationsQuery
import com.lanvaria.ionicapp410897.network.queries.conversations.GetConversationsBySearchingContactQuery
import com.lanvaria.ionicapp410897.network.queries.conversations.GetConversationsQuery
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsFilterType
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState
import com.lanvaria.ionicapp410897.ui.search.SearchContactsSort
import com.lanvaria.ionicapp410897.utils.GetPathFromUriExtension
import com.lanvaria.ionicapp410897.utils.PaginationResult
import com.lanvaria.ionicapp410897.utils.ZonedDateParser
import com.lanvaria.ionicapp410897.utils.isUUID
import com.lanvaria.ionicapp410897.utils.toTimeAgo
import java.io.File
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import org.joda.time.DateTime
import org.json.JSONObject
import org.phoenixframework.Channel
import org.phoenixframework.Socket

/**
 * As a singleton, one instance owns the socket, the joined channel, the media caches and the
 * failed-message memory cache, so every caller sees and changes the same state.
 */
@Singleton
class ConversationsRepo @Inject constructor(
    private val dataStoreWrapper: DataStoreWrapper,
    internal val dataDogWrapper: DataDogWrapper,
    @IO private val ioDispatcher: CoroutineDispatcher,
    private val currentUserRepo: CurrentUserRepo,
    private val dateParser: DateParser,
    private val conversationsDao: ConversationsDao,
    internal val messagesDao: MessagesDao,
    private val recentConversationDao: RecentConversationsDao,
    internal val graphQLService: GraphQLService,
    private val getPath: GetPathFromUriExtension,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val locationManager: LocationManager,
    private val locationsRepo: LocationsRepo,
    private val s3MediaRepo: S3MediaRepo,
    private val searchedConversationItemToMessageModel: SearchedConversationItemToMessageModelUseCase,
    private val getDateBoundsFromFilter: GetDateBoundsFromFilterUseCase,
    private val authRepo: AuthRepo,
    private val localDataSource: ConversationsLocalDataSource,
    private val resourcesProvider: ResourcesProvider,
    private val conversationsWithFailedMessageDao: ConversationsWithFailedMessageDao,
    private val zonedDateParser: ZonedDateParser,
) {

    /**
     * Both constants are 20; the public one is for callers paging conversation items, while the
     * private one limits each media page and also decides when media paging has ended.
     */
    companion object {
        /**
         * Public so that other code paging conversation items can use the same page size.
         */
        const val CONVERSATION_ITEMS_PAGE_SIZE = 20

        /**
         * Sent as the media page size, then compared with the number of items returned to detect
         * the last page in fetchAndCachePagedMedia.
         */
        private const val PAGE_SIZE = 20
    }

    /**
     * Media pages accumulated per conversation id or uid; getMediaForConversation returns an entry
     * unchanged when one exists, so removing an entry is the only way to force a fresh fetch.
     */
    val conversationMediaCache =
        mutableMapOf<String, List<MediaModel>>()

    /**
     * True once a conversation's media has no further pages; fetchAndCachePagedMedia then answers
     * non-refresh calls from the cache without a request.
     */
    val endOfMediaPaginationReachedMap = mutableMapOf<String, Boolean>()
    /**
     * Next media page cursor per conversation; a refresh resets it to null so the query starts
     * again at the first page.
     */
    private val conversationMediaNextCursor = mutableMapOf<String, String?>()
    /**
     * Built once from the DAO's flow of recent rows together with this repo, with upstream work
     * moved to the IO dispatcher by flowOn.
     */
    val recentlyViewedConversations: Flow<List<RecentlyViewedConversationModel>> =
        ConversationsRepoSpecialMapFlow(recentConversationDao.getAll(), this).flowOn(ioDispatcher)

    /**
     * Internal so that the channel handler and other code in this module can push events into it.
     */
    internal val incomingMessageListener = SocketListener<ConversationMessageEvent>()
    /**
     * Read-only view of the listener's events; collectors get only the events that the filter in
     * connectToChannel lets through.
     */
    val incomingMessages: SharedFlow<ConversationMessageEvent> get() = incomingMessageListener.events

    /**
     * lateinit so that joinIncomingMessagesChannel and disconnectIncomingMessagesSocket can check
     * isInitialized before using it.
     */
    private lateinit var blackMambaSocket: Socket
    /**
     * The channel currently joined, or null; replaced on every join and cleared by
     * leaveIncomingMessageChannel.
     */
    var incomingMessagesChannel: Channel? = null
    /**
     * When set, only incoming events for this conversation are forwarded; when null, events for
     * every conversation are forwarded.
     */
    var currentConversationId: String? = null
    /**
     * Null until fetchConversationsWithFailedMessages first runs; deleteFailedMessage removes
     * entries from it in place.
     */
    private var failedMessagesMemoryCache: MutableList<ConversationWithFailedMessageEntity>? = null
    /**
     * Set to true on every socket error; nothing in this class sets it back to false, so later
     * errors are skipped until code outside this class resets it.
     */
    internal var socketErrorLogged = false

    /**
     * Builds the socket with the validated auth token and organization uid as connection params,
     * installs the handlers, then starts the connection.
     */
    suspend fun connectIncomingMessagesSocket(orgUid: String) {
        try {
            // Fetched before the socket exists; if this throws, the socket stays uninitialised and
            // the catch below only logs the failure.
            val authToken = authRepo.getValidatedAuthToken()
            // Assigning this property is what releases callers waiting in
            // joinIncomingMessagesChannel.
            blackMambaSocket = Socket(
                BackendEndpoint.url("wss://realtime.example/socket/websocket"),
                mapOf(
                    "authorization" to authToken,
                    "organization_uid" to orgUid
                )
            )
            // Messages at socket level get no handling here; incoming messages reach the app
            // through the channel handler registered in connectToChannel.
            blackMambaSocket.onMessage { }
            // The second parameter of the error callback is ignored; only the throwable is logged.
            blackMambaSocket.onError { throwable, _ ->
                // Only the first error after a successful connection is logged
                if (!socketErrorLogged) {
                    dataDogWrapper.logError("ConversationsRepo.connectIncomingMessagesSocket()", throwable)
                }
                // Placed outside the if, so the flag is true after any error whether or not it was
                // logged just now.
                socketErrorLogged = true
            }
            // connect() returns without waiting for the connection to open; later connection
            // failures arrive through the onError handler above.
            blackMambaSocket.connect()
        } catch (e: Exception) {
            // Catches failures from the token fetch and socket setup; nothing is rethrown, so
            // callers cannot tell a failed connect from a successful one.
            dataDogWrapper.logError("ConversationsRepo.connectIncomingMessagesSocket()", e)
        }
    }

    /**
     * Switches the single incoming-message subscription to a new channel, either organization-wide
     * or for one location.
     */
    suspend fun joinIncomingMessagesChannel(locationUid: String, orgUid: String? = null) {
        // Wait until the socket has been created
        while (!::blackMambaSocket.isInitialized) {
            // Suspends and polls every 500 ms with no upper limit, so this call does not return
            // until connectIncomingMessagesSocket has assigned the socket.
            delay(500)
        }
        try {
            // Leaving first keeps at most one channel joined, so switching location does not leave
            // events from the old channel arriving.
            leaveIncomingMessageChannel()
            // A non-null orgUid takes precedence and locationUid is then not used for the channel
            // name.
            val channelName =
                if (orgUid != null) ConversationMessageEvent.channelNameForOrganization(orgUid)
                else ConversationMessageEvent.channelNameForLocation(locationUid)
            // The channel is stored before it is joined, so leaveIncomingMessageChannel can find
            // it even if the join is still pending or fails.
            val channel = blackMambaSocket.channel(channelName)
            incomingMessagesChannel = channel
            connectToChannel(channel)
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsRepo.joinIncomingMessagesChannel()", e)
        }
    }

    /**
     * Registers the message-incoming handler and then joins; the handler is registered first so
     * that no message is missed after the join succeeds.
     */
    private fun connectToChannel(channel: Channel) {
        // Returning early for a joined channel prevents a second handler being registered, which
        // would emit every event twice.
        if (channel.isJoined) return
        // Each payload field is read as a String; a missing field or one of another type becomes
        // an empty string instead of failing the event.
        channel.on("message-incoming") { message ->
            val payload = message.payload
            val conversationId = payload["conversationId"] as? String ?: ""
            val inboxId = payload["inboxUid"] as? String ?: ""
            val locationId = payload["locationUid"] as? String ?: ""
            val text = payload["message"] as? String ?: ""
            val name = payload["name"] as? String ?: ""
            val event = ConversationMessageEvent(
                conversationId,
                inboxId,
                locationId,
                text,
                name
            )
            // Emission happens in a new coroutine on the IO dispatcher, so currentConversationId
            // is read when the coroutine runs, not when the socket message arrived.
            MainScope().launch(ioDispatcher) {
                val currentId = currentConversationId
                // Example: with conversation X open, an event for Y is dropped and an event for X
                // is emitted; with nothing open, both are emitted.
                if (currentId == null || event.conversationId == currentId) {
                    incomingMessageListener.produceEvent(event)
                }
            }
        }
        // Only an error reply to the join is handled; it is logged as a warning and the channel
        // remains stored in incomingMessagesChannel.
        channel.join().receive("error") {
            dataDogWrapper.logWarning("Socket - failed to connect to channel: $it")
        }
    }

    /**
     * Safe to call repeatedly: it leaves only a joined channel, and with no stored channel it does
     * nothing.
     */
    fun leaveIncomingMessageChannel() {
        try {
            if (incomingMessagesChannel != null) {
                if (incomingMessagesChannel?.isJoined == true) {
                    incomingMessagesChannel?.leave()
                }

                // Cleared even when the channel was never joined, so the next join always starts
                // from null.
                incomingMessagesChannel = null
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsRepo.leaveIncomingMessageChannel()", e)
        }
    }

    /**
     * Leaves the channel first, then disconnects the socket if it was ever created; calling it
     * before any connect only clears channel state.
     */
    fun disconnectIncomingMessagesSocket() {
        try {
            leaveIncomingMessageChannel()

            if (::blackMambaSocket.isInitialized) blackMambaSocket.disconnect()
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsRepo.disconnectIncomingMessagesSocket()", e)
        }
    }

    /**
     * Sends text to the conversation given by recipientConversationUid and returns the first
     * created item as a ConversationItemDto holding its body, uid, id and the subject passed in.
     */
    suspend fun sendMessage(
        messageText: String,
        recipientConversationUid: String?,
        senderName: String?,
        subject: String?,
        locationUid: String?,
        senderUserUid: String?,
        recipientName: String?,
        closeAfterSending: Boolean,
        lastClickedTemplateUid: String? = null
    ): NetworkResult<ConversationItemDto> {
        return try {
            // A null locationUid falls back to the current location for the mutation, while the
            // failure tracking event below receives the raw locationUid, which may be null.
            val appliedLocationUid = locationUid ?: locationManager.getCurrentLocationUid()

            // Positional arguments in the order used by sendS3MediaAsMessage: no assign or inbox
            // move, setIsOpen is the inverse of closeAfterSending (true becomes false), and no
            // rich item URL or content type.
            val mutation = SendMessageMutation.get(
                messageText,
                subject,
                null,
                null,
                !closeAfterSending,
                appliedLocationUid,
                senderName,
                senderUserUid ?: "",
                recipientName,
                recipientConversationUid,
                null,
                null,
                lastClickedTemplateUid
            )

            val (requestBody, headers) = mutation
            val response = graphQLService.postRequest(requestBody, headers)
            // Gson returns null for a null body, which the safe calls on the next line turn into
            // the error branch.
            val dto = Gson().fromJson(response.body(), MessageResponseDTO::class.java)
            // Only the first returned item is used; an empty or missing items list is treated as a
            // failed send.
            val conversationItem = dto?.data?.conversationItems?.items?.firstOrNull()
            if (conversationItem != null) {
                recipientConversationUid?.let {
                    // Recording the local open or closed state lets
                    // filterOutLocallyUpdatedConversations hide this conversation from the wrong
                    // list before the server list catches up.
                    localDataSource.cacheClosedConversationUid(closeAfterSending, it)
                }
                var convItemDto = ConversationItemDto(
                    body = conversationItem.body,
                    uid = conversationItem.uid,
                    id = conversationItem.id,
                    subject = subject
                )
                NetworkResult.Success(data = convItemDto)
            } else {
                dataDogWrapper.logError(
                    message = "sendMessage() error: ${
                        response.getErrorMessage()
                    }"
                )
                amplitudeWrapper.trackEvent(
                    name = "messenger inbox failed to send list selected",
                    locationUid = locationUid
                )
                // Reached both for GraphQL errors and for a reply that parsed but held no items;
                // the message comes from the HTTP response.
                NetworkResult.Error(Exception(response.getErrorMessage()))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError(message = "sendMessage() error", ex = e)
            NetworkResult.Error(exception = e)
        }
    }

    /**
     * Creates a conversation with a contact identified by channel type and unique identifier and
     * returns the new conversation's uid.
     */
    suspend fun sendMessageNewContact(
        messageText: String,
        subjectText: String?,
        senderName: String?,
        senderUserUid: String?,
        locationUid: String?,
        customerName: String?,
        channelUniqueIdentifier: String?,
        channelType: String?,
        closeAfterSending: Boolean
    ): NetworkResult<String> {
        return try {
            // Use SendMessageInNewConversation mutation which takes channelType and channelUniqueIdentifier
            // This mutation creates a new conversation and sends the message
            val mutation = SendMessageInNewConversation.get(
                messageText,
                subjectText,
                locationUid,
                senderName,
                senderUserUid ?: "",
                customerName,
                channelType,
                channelUniqueIdentifier,
                closeAfterSending
            )
            val (requestBody, headers) = mutation
            val response = graphQLService.postRequest(requestBody, headers)
            val dto = Gson().fromJson(response.body(), MessageResponseDTO::class.java)
            // The uid comes from the conversation object in the response, not from the returned
            // items.
            val newConversationUid = dto?.data?.conversationItems?.conversation?.uid
            // Both null and blank uids go to the error branch, so Success always carries a
            // non-blank uid.
            if (!newConversationUid.isNullOrBlank()) {
                localDataSource.cacheClosedConversationUid(
                    closeAfterSending,
                    newConversationUid
                )
                NetworkResult.Success(data = newConversationUid)
            } else {
                dataDogWrapper.logError(
                    message = "sendMessageNewContact() error: ${response.getErrorMessage()}"
                )
                amplitudeWrapper.trackEvent(
                    name = "messenger inbox failed to send new conversation",
                    locationUid = locationUid
                )
                NetworkResult.Error(Exception(response.getErrorMessage()))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError(message = "sendMessageNewContact() error", ex = e)
            NetworkResult.Error(exception = e)
        }
    }

    /**
     * Runs the segment query with the caller's input as variables and returns the mapped page
     * together with the cursor for the next page.
     */
    suspend fun getConversations(
        input: JSONObject,
        filter: ConversationsFilterType
    ): Pair<List<ConversationUiModel>, String?> {
        val queryString = GetConversationsQuery.get()

        val response = graphQLService.reifiedPostRequest<ConversationsSegmentResponse>(
            body = queryString,
            input = input,
            errorLabel = "ConversationsRepo.getConversations",
            logAttributes = emptyMap<String, Any>()
        )

        // Null entries are dropped before filtering, so the returned list can be shorter than the
        // page the server sent.
        val rawLocallyUpdatedConversations =
            response.conversationsBySegmentV2.conversations.mapNotNull {
                it?.toModel()
            }

        val conversationsList =
            filterOutLocallyUpdatedConversations(
                filterType = filter,
                conversations = rawLocallyUpdatedConversations
            )

        // The cursor is returned even when local filtering removed every item, so callers can keep
        // paging.
        return Pair(conversationsList, response.conversationsBySegmentV2.cursor)
    }

    /**
     * Hides conversations whose local open or closed state contradicts the list being shown;
     * conversations with a null uid are always kept.
     */
    private fun filterOutLocallyUpdatedConversations(filterType: ConversationsFilterType, conversations: List<ConversationUiModel>): List<ConversationUiModel> {
        return when(filterType) {
            // Example: the server lists A and B as open but B was closed locally, so the OPEN list
            // shows only A.
            ConversationsFilterType.OPEN -> {
                conversations.filterNot { conversation ->
                    val conversationId = conversation.uid
                    conversationId != null && localDataSource.conversationIsClosed(conversationId)
                }
            }
            // Mirror case: a conversation reopened locally is removed from the CLOSED list.
            ConversationsFilterType.CLOSED -> {
                conversations.filterNot { conversation ->
                    val conversationId = conversation.uid
                    conversationId != null && localDataSource.conversationIsOpen(conversationId)
                }
            }
            else -> {
                // Filter types other than OPEN and CLOSED pass through unchanged.
                conversations
            }
        }
    }

    /**
     * Searches conversations by contact text and returns a page with time-ago text and other-party
     * name filled into each last item.
     */
    suspend fun getConversationsBySearchingContact(
        searchText: String?,
        location: LocationModel?,
        searchContactsSort: SearchContactsSort?,
        cursor: String?
    ): NetworkResult<PaginationResult<String?, ConversationItem>> {
        return try {
            // Any sort other than Oldest, including null, is sent as LAST.
            val ascOrDesc = if (searchContactsSort == SearchContactsSort.Oldest) { "FIRST" } else { "LAST" }
            // All-locations selections are expanded to every location uid; any other location
            // becomes a one-element list.
            val locationUids = getLocationUidsForConversationsBySegment(location)
            val (query, variables) = GetConversationsBySearchingContactQuery.get(cursor, searchText, locationUids, ascOrDesc)
            val (response, httpResponse) = graphQLService.postRequest(query, variables, ConversationsBySegmentV2Response::class.java)
            // copy keeps the rest of each conversation and replaces only the last item, whose
            // other-party name is taken from the conversation's contact.
            response.data?.conversationsBySegmentV2?.conversations?.map { conversation ->
                conversation.copy(
                    lastItem = conversation.lastItem?.copy(
                        itemTimeAgo = conversation.lastItem?.publishDate?.let { publishDate -> 
                            zonedDateParser.parse(publishDate, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'").toTimeAgo(resourcesProvider)
                        },
                        otherPartyName = conversation.contact?.name
                    )
                )
            }?.let { conversations ->
                Success(PaginationResult(nextCursor = response.data?.conversationsBySegmentV2?.cursor, items = conversations))
            } ?: run {
                // Reached when the response has no data or no conversations list.
                logErrorWithMetadata("getConversationsForContactStatus() error: ${httpResponse.getErrorMessage()}")
                Error(Exception("null data"))
            }
        } catch (e: Exception) {
            logErrorWithMetadata("getConversationsForContactStatus() error", ex = e)
            Error(
                exception = e
            )
        }
    }

    /**
     * Trace for the all-locations case: after each empty result the loop waits 500 ms and counts;
     * the break happens when count reaches 11, after 11 lookups and about 5.5 s of waiting. The
     * returned list comes from one more lookup made after the loop, not from allLocationsUids.
     */
    @VisibleForTesting
    suspend fun getLocationUidsForConversationsBySegment(location: LocationModel?): List<String> {
        return if (location?.isAllLocations == true) {
            // Retry with a delay while the list is empty, at most 10 times.
            var count = 0

            var allLocationsUids = locationsRepo.searchAllLocationUids()
            while (allLocationsUids.isEmpty()) {
                delay(500)
                count += 1
                if (count > 10) {
                    break
                }
                allLocationsUids = locationsRepo.searchAllLocationUids()
            }

            locationsRepo.searchAllLocationUids()
        } else {
            // For a null location this still returns one element, built from the elvis fallback.
            listOf(location?.uid ?: "")
        }
    }
    /**
     * Loads a page of items that can extend both ways around highlightedMessageUid, 20 items per
     * request, and returns the items with the older and newer cursors; all three are null when the
     * response has no page.
     */
    suspend fun getConversationItems(conversationId: String?, cursor: String?, highlightedMessageUid: String?) : Triple<List<ConversationItemDto>?, String?, String?> {

        val (query, variables) = ConversationItemsQuery.twoWayPagination(conversationId, highlightedMessageUid, cursor, 20)
        return graphQLService.reifiedPostRequest<ConversationItemsResponse>(
            query,
            variables,
            "ConversationsRepo.getConversationItems",
            mapOf(
                "conversation_id" to conversationId.takeIf { it?.isUUID() != true },
                "conversation_uid" to conversationId.takeIf { it?.isUUID() == true },
            )
        ).run {
            Triple(conversationItemsPage?.conversationItems, conversationItemsPage?.olderItemsCursor, conversationItemsPage?.newerItemsCursor)
        }
    }

    /**
     * Returns cached media without a request when present; otherwise loads the first page and
     * caches it.
     */
    suspend fun getMediaForConversation(conversationIdOrUid: String): List<MediaModel> {
        // Any cached entry is returned, including an empty list, so fetching again requires
        // clearMediaCacheForConversation first.
        conversationMediaCache[conversationIdOrUid]?.let { return it }
        try {
            // A null result (no media items in the response) returns an empty list without caching
            // it, so the next call asks the server again.
            val media = fetchAndCachePagedMedia(conversationIdOrUid, isRefreshing = true) ?: return emptyList()
            conversationMediaCache[conversationIdOrUid] = media
            return media
        }
        catch (e: Exception) {
            // Failures are not cached either; the exception is dropped without logging and the
            // next call retries.
            return emptyList()
        }
    }

    /**
     * Fetches one media page and returns the whole accumulated list for the conversation, or null
     * when the response carries no media items.
     */
    suspend fun fetchAndCachePagedMedia(
        conversationIdOrUid: String,
        isRefreshing: Boolean
    ): List<MediaModel>? {

        // Once the end has been reached, loading more returns the cache (or an empty list) without
        // a request.
        if (!isRefreshing && endOfMediaPaginationReachedMap[conversationIdOrUid] == true) {
            return conversationMediaCache[conversationIdOrUid] ?: emptyList()
        }
        if (isRefreshing) {
            // Clearing the cursor makes the query below start again from the first page.
            conversationMediaNextCursor[conversationIdOrUid] = null
        }
        val (query, variables) = ConversationMediaQuery.get(
            conversationIdOrUid,
            conversationMediaNextCursor[conversationIdOrUid],
            PAGE_SIZE
        )
        val response = graphQLService.reifiedPostRequest<ConversationMediaResponse>(
            query,
            variables,
            "ConversationsRepo.fetchAndCachePagedMedia",
            emptyMap()
        )
        // The cursor is stored before the items are checked, so it is updated even when the next
        // check ends paging.
        conversationMediaNextCursor[conversationIdOrUid] = response.mediaItemsPage?.nextCursor
        val mediaDtos = response.mediaItemsPage?.mediaItems
        if (mediaDtos == null) {
            // Marks the end and leaves the cache unchanged, so a load-more caller sees null rather
            // than the earlier pages.
            endOfMediaPaginationReachedMap[conversationIdOrUid] = true
            return null
        }
        // Null DTOs and DTOs whose toModel gives null are dropped, so a page can add fewer than
        // PAGE_SIZE models.
        val newMediaModels = mediaDtos.mapNotNull { it?.toModel() }
        val updatedCache = if (isRefreshing) {
            newMediaModels
        } else {
            // New pages are put in front of the cached ones: cache [a, b] plus page [c] gives [c,
            // a, b].
            newMediaModels + (conversationMediaCache[conversationIdOrUid] ?: emptyList())
        }
        conversationMediaCache[conversationIdOrUid] = updatedCache
        // Example: a full page of 20 items with a cursor keeps paging open; 7 items, or any page
        // without a cursor, marks the end.
        endOfMediaPaginationReachedMap[conversationIdOrUid] =
            (mediaDtos.size < PAGE_SIZE || response.mediaItemsPage.nextCursor == null)

        return updatedCache
    }

    /**
     * Fetches a conversation by its unique identifier.
     *
     * @param conversationId The conversation ID to fetch
     * @return ConversationUiModel or null if not found
     */
    suspend fun getConversationById(conversationId: String): ConversationUiModel? {
        val (query, variables) = ConversationQuery.getById(conversationId)
        // Both id and uid lookups share getConversation and differ only in how the query and
        // variables are built and in the log label.
        return getConversation(query, variables!!, "ConversationsRepo.getConversationById")
    }

    /**
     * Fetches a conversation by its unique identifier.
     *
     * @param conversationUid The conversation uid to be fetched
     * @return ConversationUiModel or null if not found
     */
    suspend fun getConversationByUid(conversationUid: String): ConversationUiModel? {
        val (query, variables) = ConversationQuery.getByUid(conversationUid)
        return getConversation(query, variables!!, "ConversationsRepo.getConversationByUid")
    }

    /**
     * Shared by the id and uid lookups; returns null when the response has no conversation.
     */
    private suspend fun getConversation(
        query: String,
        variables: JSONObject,
        service: String
    ): ConversationUiModel? {
        val response = graphQLService.reifiedPostRequest<ConversationResponse>(
            query,
            variables,
            service,
            emptyMap()
        )
        return response.conversation?.toModel()
    }


    /**
     * Fetches a conversation by phone number.
     *
     * @param phoneNumber The phone number to fetch a conversation for
     * @param locationUid Optional location UID
     * @return ConversationUiModel or null if not found
     */
    suspend fun getConversationByPhone(
        phoneNumber: String,
        locationUid: String? = null
    ): ConversationUiModel? {
        // locationUid is optional and passed to the query builder unchanged.
        val (query, variables) = ConversationByPhoneQuery.get(phoneNumber, locationUid)
        val response = graphQLService.reifiedPostRequest<ConversationByPhoneResponse>(
            query,
            variables,
            "ConversationsRepo.GetConversationByPhone",
            emptyMap()
        )
        // Null when the response has no conversation for the number.
        return response.conversationsByPhone?.toModel()
    }

    /**
     * Chooses how to send one media item to an existing conversation: upload a local file first,
     * or post an already hosted URL directly.
     */
    suspend fun sendMessageWithMedia(
        media: ComposerMediaState, senderName: String?,
        senderUserUid: String?, conversationId: String?, locationUid: String?,
        useShortLink: Boolean, recipientConversationUid: String?,
        recipientName: String?, subject: String?, lastClickedTemplateUid: String?
    ): NetworkResult<ConversationItemDto> {

        return try {

            when {
                // Local file case: it needs both a URI and a file type, and is sent with empty
                // message text.
                media.uri != null && media.fileType != null -> {
                    getPresignedUrlAndSend(
                        media = media.uri,
                        fileType = media.fileType,
                        conversationId = conversationId,
                        senderName = senderName,
                        useShortLink = useShortLink,
                        locationUid = locationUid,
                        senderUserUid = senderUserUid ?: "",
                        recipientName = recipientName,
                        messageText = "",
                        subject = subject,
                        recipientConversationUid = recipientConversationUid,
                        lastClickedTemplateUid = lastClickedTemplateUid
                    )
                }

                // Hosted URL case: nothing is uploaded and useShortLink has no effect; the content
                // type is the fixed literal given here.
                media.url != null -> {
                    sendS3MediaAsMessage(
                        messageText = "",
                        recipientConversationUid = recipientConversationUid,
                        recipientName = recipientName,
                        subject = subject,
                        richItemUrl = media.url,
                        senderName = senderName,
                        senderUserUid = senderUserUid ?: "",
                        fileType = "\"\"image/jpeg\"\"",
                        locationUid = locationUid,
                        lastClickedTemplateUid
                    )
                }

                else -> {
                    // Reached when the media has no URI or file type and no URL; nothing is sent.
                    dataDogWrapper.logError("sendMessageWithMedia() error: Trying to send media without URI neither URL")
                    NetworkResult.Error(Exception("sendMessageWithMedia - Trying to send media without URI neither URL"))
                }
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("sendMessageWithMedia() error: $e")
            NetworkResult.Error(e)
        }
    }

    /**
     * Sends a message with media, starting a new conversation
     * @param closeAfterSending indicates if you should close the conversation after sending the message
     *
     * @return the conversation uid and the number of Media items that failed to create short URLs.
     */
    suspend fun sendMediaMessageInNewConversation(
        text: String,
        subject: String?,
        closeAfterSending: Boolean,
        mediaToSend: MutableList<SendingMedia>,
        senderName: String?,
        senderUserUid: String?,
        recipientName: String?,
        channelType: String,
        channelUniqueIdentifier: String,
        locationUid: String?,
    ): NetworkResult<MediaMessageSendResult> {
        // Starts as the caller's text; short links are added to it before the mutation is built.
        var modifiedMessageText: String = text
        var mediaItemsFailedForShortUrl = 0
        val indexesToRemove = mutableListOf<Int>()
        try {
            // Try to get short urls for media items marked with "useShortLink"
            // and add them to the message text
            for ((index, mediaItem) in mediaToSend.withIndex()) {
                if (mediaItem.useShortLink) {
                    val shortLink = s3MediaRepo.createShortLink(mediaItem.url)
                    when (shortLink) {
                        // A failed short link is counted but its index is still recorded below, so
                        // that item is neither linked nor attached.
                        null -> mediaItemsFailedForShortUrl++
                        else -> {
                            if (modifiedMessageText.isBlank()) {
                                modifiedMessageText = shortLink
                            } else {
                                modifiedMessageText += ("\n" + shortLink)
                            }
                        }
                    }
                    indexesToRemove.add(index)
                }
            }
            // Removing from the highest index down keeps earlier indexes valid: [0, 2] removes 2
            // first, then 0. This changes the caller's list.
            indexesToRemove.reversed().forEach { mediaToSend.removeAt(it) }

            val finalLocationUid = locationUid ?: locationManager.getCurrentLocationUid()
            // The items left in mediaToSend, those without useShortLink, are attached to the new
            // conversation as media.
            val requestBodyQueryPair =
                SendMessageInNewConversation.get(
                    text = modifiedMessageText,
                    subject = subject,
                    media = mediaToSend,
                    locationUid = finalLocationUid,
                    senderName = senderName,
                    senderUserUid =  senderUserUid,
                    recipientName = recipientName,
                    channelType = channelType,
                    channelUniqueIdentifier = channelUniqueIdentifier,
                    closeAfterSending = closeAfterSending,
                )
            val response =
                graphQLService.postRequest(
                    requestBodyQueryPair.first,
                    requestBodyQueryPair.second,
                )
            val responseMap =
                Gson().fromJson(response.body() as String, MessageResponseDTO::class.java)
            // Success requires a conversation uid in the response; errorCount reports how many
            // short links could not be made even though the message was sent.
            if (responseMap.data?.conversationItems?.conversation?.uid != null) {
                val postResult = MediaMessageSendResult(
                    conversationUid = responseMap.data.conversationItems.conversation.uid,
                    errorCount =  mediaItemsFailedForShortUrl
                )
                return NetworkResult.Success(postResult)
            } else {
                dataDogWrapper.logError(
                    message = "sendMediaMessageInNewConversation() error: data is null -  ${response.getErrorMessage()}"
                )
                val properties = "messenger inbox failed to send list selected"
                // The failure event uses the current location, not the locationUid argument.
                amplitudeWrapper.trackEvent(properties, locationManager.getCurrentLocationUid())
                return NetworkResult.Error(Exception(response.getErrorMessage()))
            }
        } catch (e: java.lang.Exception) {
            dataDogWrapper.logError("sendMediaMessageInNewConversation() error.", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Gets a pre-signed URL and uploads the user's file to S3 through it, if necessary,
     * before the file gets posted to the backend
     *
     * @return the URL of the uploaded media without its query string, or the media's existing URL
     */
    suspend fun getPresignedUrlAndUploadMedia(
        media: ComposerMediaState,
        conversationId: String?,
    ): NetworkResult<String> {
        // Returns a URL that can be posted to the backend, uploading the local file first when the
        // media has a URI and file type.
        try {
            val mediaUri: Uri? = media.uri
            val fileType = media.fileType
            // CASE - sending the file directly, no pre-signed URL needed
            if (mediaUri == null || fileType == null) {
                val mediaUrl = media.url
                if (mediaUrl != null) {
                    return NetworkResult.Success(mediaUrl)
                }
                dataDogWrapper.logError(
                    "getPresignedUrlAndUploadMedia() error: Trying to send media " +
                        "without URI neither URL"
                )
                return NetworkResult.Error(Exception("getPresignedUrlAndUploadMedia - Trying to send media without URI neither URL"))
            }

            // CASE - getting the pre-signed URL
            val uploadMediaInfo =
                when (
                    val presignedUrlResult =
                        getPresignedUrl(fileType = fileType, conversationId = conversationId)
                ) {
                    is NetworkResult.Success -> {
                        presignedUrlResult.data
                    }
                    is NetworkResult.Error -> {
                        // An error from getPresignedUrl is returned as is, and nothing is
                        // uploaded.
                        return presignedUrlResult
                    }
                }
            // getPresignedUrl builds its pair as the presigned URL first and the generated file
            // name second.
            val presignedUrl = uploadMediaInfo.first
            val fileName = uploadMediaInfo.second

            // CASE - upload the media file to S3
            uploadMediaToS3(
                mediaUri = mediaUri,
                fileType = fileType,
                fileName = fileName,
                presignedUrl = presignedUrl,
            )

            // CASE - already uploaded to S3, send back the public url so it can be posted to backend
            return NetworkResult.Success(presignedUrl.split("?").first())
        } catch (e: java.lang.Exception) {
            dataDogWrapper.logError("getPresignedUrlAndUploadMedia() error: $e")
            return NetworkResult.Error(e)
        }
    }

    /**
     * Gets a presigned URL for the file type, then hands off to the upload-and-send step; a
     * failure to get the URL is returned unchanged.
     */
    private suspend fun getPresignedUrlAndSend(
        media: Uri,
        fileType: String,
        conversationId: String?,
        senderName: String?,
        useShortLink: Boolean,
        locationUid: String?,
        senderUserUid: String,
        recipientName: String?,
        messageText: String?,
        subject: String?,
        recipientConversationUid: String?,
        lastClickedTemplateUid: String?,
    ): NetworkResult<ConversationItemDto> {
        try {
            // By construction in getPresignedUrl, data.second is the generated file name and
            // data.first is the presigned URL, matching the fileName and presignedUrl parameters
            // of upLoadMediaToS3AndSend.
            return when (val it = getPresignedUrl(fileType, conversationId)) {
                is NetworkResult.Success -> {
                    // data holds the S3 key first and the presigned URL second
                    upLoadMediaToS3AndSend(
                        media,
                        it.data.second,
                        fileType,
                        it.data.first,
                        messageText,
                        subject,
                        senderName,
                        useShortLink,
                        locationUid,
                        senderUserUid,
                        recipientName,
                        recipientConversationUid,
                        lastClickedTemplateUid,
                    )
                }
                is NetworkResult.Error -> it
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("getPresignedUrlAndSend() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Posts a message whose rich item is the given URL and content type, and converts the first
     * returned item into a ConversationItemDto using the sender name, the response conversation
     * and the subject.
     */
    @VisibleForTesting
    suspend fun sendS3MediaAsMessage(
        messageText: String?,
        recipientConversationUid: String?,
        recipientName: String?,
        subject: String?,
        richItemUrl: String,
        senderName: String?,
        senderUserUid: String,
        fileType: String,
        locationUid: String?,
        lastClickedTemplateUid: String?,
    ): NetworkResult<ConversationItemDto> {
        try {
            // A null locationUid falls back to the current location, and the failure event below
            // uses the same fallback. All three conversation actions are sent as null.
            val (query, variables) = SendMessageMutation.get(
                text = messageText,
                subject = subject,
                assignToUserUid = null,
                moveToInboxUid = null,
                setIsOpen = null,
                locationUid = locationUid ?: locationManager.getCurrentLocationUid(),
                senderName = senderName,
                senderUserUid = senderUserUid,
                recipientName = recipientName,
                recipientConversationUid = recipientConversationUid,
                richItemUrl = richItemUrl,
                richItemContentType = fileType,
                lastClickedTemplateUid = lastClickedTemplateUid
            )
            val response = graphQLService.postRequest(query, variables)
            val messageResponseDto = Gson().fromJson(
                response.body() as String,
                MessageResponseDTO::class.java
            )
            // An empty items list goes to the error branch the same way a null response does.
            messageResponseDto?.data?.conversationItems?.items?.firstOrNull()?.let {
                return NetworkResult.Success(
                    it.toModel(
                        senderName,
                        messageResponseDto.data.conversationItems.conversation,
                        subject,
                    )
                )
            } ?: run {
                dataDogWrapper.logError(
                    "sendS3MediaAsMessage() error: " + getErrorMessage(response)
                )
                amplitudeWrapper.trackEvent(
                    name = "messenger inbox failed to send list selected",
                    locationUid = locationUid ?: locationManager.getCurrentLocationUid()
                )
                return NetworkResult.Error(Exception(getErrorMessage(response)))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("sendS3MediaAsMessage() error", e)
            return NetworkResult.Error(e)
        }
    }

    /**
     * Uploads the file, then sends it either as a short link in a text message or as a rich item
     * pointing at the uploaded URL.
     */
    private suspend fun upLoadMediaToS3AndSend(
        mediaUri: Uri,
        fileName: String,
        fileType: String,
        presignedUrl: String,
        messageText: String?,
        subject: String?,
        senderName: String?,
        useShortLink: Boolean,
        locationUid: String?,
        senderUserUid: String,
        recipientName: String?,
        recipientConversationUid: String?,
        lastClickedTemplateUid: String?
        ): NetworkResult<ConversationItemDto> {
        try {
            // The returned upload result is not checked; the send below goes ahead unless the
            // upload throws.
            uploadMediaToS3(mediaUri, fileType, fileName, presignedUrl)
            // Strip the query string (signature) from the presigned URL
            val url = presignedUrl.split("?").first()
            // The short-link path sends only the link as text, so messageText and subject are not
            // sent in that case.
            return if (useShortLink) {
                sendMediaAsShortLink(
                    url,
                    senderName,
                    locationUid,
                    senderUserUid,
                    recipientName,
                    recipientConversationUid,
                    lastClickedTemplateUid
                )
            } else {
                sendS3MediaAsMessage(
                    messageText,
                    recipientConversationUid,
                    recipientName,
                    subject,
                    url,
                    senderName,
                    senderUserUid,
                    fileType,
                    locationUid,
                    lastClickedTemplateUid
                )
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("upLoadMediaToS3() error", e)
            return NetworkResult.Error(e)
        }
    }


    /**
     * Requests a presigned upload URL for a new, randomly named file and returns the URL with that
     * file name.
     */
    suspend fun getPresignedUrl(fileType: String, conversationId: String?): NetworkResult<Pair<String, String>> {
        try {
            // A random UUID file name keeps separate uploads from sharing a name.
            val uuid = UUID.randomUUID()
            // The extension comes from Android's MIME table: image/jpeg maps to jpg, giving a name
            // such as the UUID followed by .jpg.
            val fileExtension = MimeTypeMap.getSingleton().getExtensionFromMimeType(fileType)
            val fileName = "$uuid.$fileExtension"
            val gqlPair = CreateConversationPresignedUrlMutation.get(
                conversationId, fileType, fileName
            )
            val response = graphQLService.postRequest(gqlPair.first, gqlPair.second)
            val data =
                Gson().fromJson(response.body(), PresignedUrlResponse::class.java).data
            val createPresignedUrl = data?.createPresignedUrl
            // Null and blank URLs both count as failure, so Success always carries a non-blank
            // URL.
            if (createPresignedUrl.isNullOrBlank()) {
                val ex = Exception("URL from PresignedUrlResponse is null")
                dataDogWrapper.logError("getPresignedUrl() error: ${ex.message}")
                return NetworkResult.Error(ex)
            }
            return NetworkResult.Success(Pair(createPresignedUrl, fileName))
        } catch (e: Exception) {
            dataDogWrapper.logError("getPresignedUrl()", e)
            return NetworkResult.Error(e)
        }

    }

    /**
     * Uploads the file behind mediaUri to the presigned URL with the given content type and an
     * attachment disposition naming fileName.
     */
    suspend fun uploadMediaToS3(
        mediaUri: Uri,
        fileType: String,
        fileName: String,
        presignedUrl: String
    ): NetworkResult<Boolean> {

        // If the URI cannot be resolved to a path, there is no file, no request body and no
        // request, and the null-response branch below applies.
        val file = getPath(mediaUri)?.let {
            File(it)
        }
        val requestBody = file?.asRequestBody(fileType.toMediaType())
        // The quoted generated name becomes the filename in the attachment header sent with the
        // upload.
        val contentDisposition = "attachment; filename=\"$fileName\""
        val response =
            requestBody?.let {
                graphQLService.uploadFile(fileType, contentDisposition, presignedUrl, it)
            }
        when {
            // Checked first: any response carrying an error body is treated as failure, with that
            // body as the message.
            response?.errorBody() != null -> {
                dataDogWrapper.logError("upLoadMediaToS3() error: " + response.errorBody())
                return NetworkResult.Error(Exception(response.errorBody().toString()))
            }
            // Covers an unresolved path as well as a missing response, both reported as a null
            // body.
            response == null -> {
                dataDogWrapper.logError("upLoadMediaToS3() error: upLoadMediaToS3: null body")
                return NetworkResult.Error(Exception("upLoadMediaToS3: null body"))
            }
            else -> {
                return NetworkResult.Success(true)
            }
        }
    }


    /**
     * Turns an uploaded URL into a short link and sends it as ordinary text through sendMessage.
     */
    private suspend fun sendMediaAsShortLink(
        url: String, senderName: String?, locationUid: String?, senderUserUid: String,
        recipientName: String?, recipientConversationUid: String?, lastClickedTemplateUid: String?
    ): NetworkResult<ConversationItemDto> {
        try {
            val shortLinkUrl = s3MediaRepo.createShortLink(url)
            if (shortLinkUrl != null) {
                // Arguments in sendMessage's order: no subject and closeAfterSending false, so
                // setIsOpen is sent as true.
                return sendMessage(
                    shortLinkUrl, recipientConversationUid, senderName, null,
                    locationUid, senderUserUid, recipientName, false, lastClickedTemplateUid
                )
            } else {
                // No error is logged for a null short link; the caller receives only the Error
                // result.
                return NetworkResult.Error(Exception("ShortLinkMutation returned null"))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("sendMediaAsShortLink() error", e)
            return NetworkResult.Error(e)
        }

    }

    /**
     * @return whether the latest message of the conversation counts as read:
     *         - if the Conversation is marked as read, or the current user sent its last item
     *         - else if the stored Message date (from dataStore) is not older than the Conversation's last item date
     *         - otherwise the Conversation's read flag (read when unknown)
     */
    @VisibleForTesting
    suspend fun hasLatestMessageBeenRead(conversation: ConversationDto): Boolean {
        if (conversation.read == true) {
            return true
        }
        val loggedInUserUid = currentUserRepo.getUserUid()
        if (loggedInUserUid == conversation.lastItem?.userUid) {
            return true
        }

        // Each conversation id has its own key; the value read is a date string written outside
        // this method.
        val messageKey = stringPreferencesKey("lastMessage:${conversation.id}")
        val storedMessageDateString = dataStoreWrapper.getString(messageKey)
        val storedMessageDate = dateParser.parseString(storedMessageDateString)

        if (storedMessageDate != null) {
            val conversationLastMessageDateString = conversation.lastItemAt
            val conversationLastMessageDate = dateParser.parseString(conversationLastMessageDateString)

            // No parsable last item date: treat the conversation as read
            if (conversationLastMessageDate == null) {
                return true
            }
            // Example: stored 10:05 and last item 10:00 gives read; stored 09:55 and last item
            // 10:00 falls to the read flag, which is false here or null (treated as read), since
            // true returned earlier.
            return storedMessageDate.isEqual(conversationLastMessageDate)
                    || storedMessageDate.isAfter(conversationLastMessageDate)
                    || conversation.read ?: true
        }
        // With no stored date, only the read flag decides, and a null flag counts as read.
        return conversation.read ?: true
    }

    /**
     * Saves the conversation, its last message and a recent-view row, so the recent list can be
     * built from local data alone.
     */
    suspend fun cacheRecentlyViewedConversation(conversation: ConversationUiModel) {
        // UID should never be null, but just in case log and skip
        val conversationUid = conversation.uid
        // Every saved row is keyed by uid, so a conversation without one cannot be stored.
        if (conversationUid == null) {
            dataDogWrapper.logWarning("Trying to cache conversation with null value")
            return
        }

        // The conversation row keeps only the last message's uid; the message itself is saved
        // separately below.
        val sdkConversation = ConversationEntity(
            id = conversationUid,
            name = conversation.name,
            lastMessageId = conversation.lastMessage?.uid,
            phoneNumber = conversation.phoneNumber,
            email = conversation.email,
            read = conversation.read,
            avatarUrl = conversation.avatarUrl,
            location = conversation.location,
            assignedUser = conversation.assignedUser,
            closed = conversation.closed,
            channelType = conversation.channelType
        )

        conversationsDao.save(sdkConversation)

        val lastMessage = conversation.lastMessage
        if (lastMessage != null && lastMessage.uid != null) {
            // The message row is saved only when the last message exists and has a uid.
            messagesDao.save(
                MessageEntity(
                    id = lastMessage.uid,
                    body = lastMessage.body,
                    conversationId = lastMessage.conversationUid,
                    deliveryStatus = lastMessage.deliveryStatus,
                    type = lastMessage.type,
                    publishDate = lastMessage.publishDate,
                    userUid = lastMessage.userUid,
                    isMessage = lastMessage.isMessage ?: false,
                    header = lastMessage.header,
                    sourceType = lastMessage.sourceType,
                    originatedFrom = lastMessage.originatedFrom,
                    senderName = lastMessage.senderName
                )
            )
        }

        // Stores the current time in milliseconds as the view time for this uid.
        recentConversationDao.save(
            RecentConversationEntity(
                id = conversationUid,
                viewedAtMillis = DateTime().millis
            )
        )
    }

    /**
     * Sends the read-status mutation for one conversation; markAsRead defaults to true and is
     * passed through as given.
     */
    suspend fun updateReadStatus(
        conversationUid: String,
        markAsRead: Boolean = true
    ): NetworkResult<Boolean> {

        // With a non-null String parameter, only a blank uid reaches this branch.
        if (conversationUid.isNullOrBlank()) {
            dataDogWrapper.logError("updateReadStatus() error: Conversation UID is null or blank")
            return NetworkResult.Error(Exception("Conversation UID is null or blank"))
        }

        return try {
            val (query, variables) = UpdateReadStatusMutation.get(conversationUid, markAsRead = markAsRead)
            val response = graphQLService.postRequest(query, variables)

            // Any body containing the word error, in any case, is treated as failure, even when
            // the HTTP call succeeded.
            if (response.body().toString().contains("error", ignoreCase = true)) {
                dataDogWrapper.logError("updateReadStatus() error: ${getErrorMessage(response)}")
                return NetworkResult.Error(Exception(response.toString()))
            }

            return NetworkResult.Success(true)

        } catch (exception: Exception) {
            dataDogWrapper.logError("updateReadStatus() error", exception)
            return NetworkResult.Error(exception)
        }
    }

    /**
     * Update a conversation and optionally update read status.
     *
     * This method updates conversation properties like closed status or inbox.
     * When [read] is set to true, it also calls [updateReadStatus] before updating conversation.
     *
     * @param conversationId The conversation ID
     * @param conversationUid The conversation UID, used for the closed cache and the read status update
     * @param closed Optional close status to set
     * @param inboxUid Optional inbox UID for the conversation
     * @param read Optional read status:
     *             - null = no change (default)
     *             - true = mark as read (calls updateReadStatus first)
     *             - false = no change
     *
     * @return NetworkResult indicating success or failure of the conversation update
     */
    suspend fun updateConversation(
        conversationId: String,
        conversationUid: String,
        closed: Boolean? = null,
        inboxUid: String? = null,
        read: Boolean? = null
    ): NetworkResult<Boolean> {
        // The local closed state is recorded before the request and stays recorded even if the
        // update fails.
        if (closed != null) {
            localDataSource.cacheClosedConversationUid(closed = closed, conversationUid = conversationUid)
        }

        try {
            // closed and inboxUid may be null; both are passed to the mutation builder as given.
            val (query, variables) = UpdateConversationMutation.get(conversationId, closed, inboxUid)

            // If mark as read is requested, call updateReadStatus first but don't fail the conversation update if it fails
            if (read == true) {
                updateReadStatus(conversationUid, true)
            }

            // The update uses conversationId, while the read-status call above used
            // conversationUid.
            val httpResponse = graphQLService.postRequest(query, variables)
            val response = Gson().fromJson(httpResponse.body() as String?, UpdateConversationResponse::class.java)

            // Success depends only on the response containing a conversation; its fields are not
            // compared with what was requested.
            val updateConversation = response?.data?.conversation

            return if (updateConversation != null) {
                NetworkResult.Success(true)
            } else {
                val error = Exception(getErrorMessage(httpResponse))
                dataDogWrapper.logError("updateConversation() error: ${getErrorMessage(httpResponse)}")
                NetworkResult.Error(error)
            }
        } catch (exception: Exception) {
            dataDogWrapper.logError("updateConversation() error", exception)
            return NetworkResult.Error(exception)
        }
    }

    /**
     * Updates the conversation to remove the assigned user.
     *
     * @param conversationId The ID of the conversation to update
     * @return NetworkResult indicating success or failure of the update
     */
    suspend fun updateConversationWithUnassignedUser(conversationId: String): NetworkResult<Boolean> = withContext(ioDispatcher) {
        // The unassign mutation itself is in ConversationsRepoUpdateConversationWithUnassignedUser.kt.
        unassignUser(conversationId)
    }

    suspend fun updateConversationWithAssignedUser(
        conversationId: String,
        userId: String
    ): NetworkResult<Boolean> {
        // Runs the assign logic on the IO dispatcher and returns its result unchanged.
        return withContext(ioDispatcher) {
            this@ConversationsRepo.updateConversationWithAssignedUserBlock(
                conversationId,
                userId
            )
        }
    }

    /**
     * Moves a conversation to another location and returns the conversations the mutation sends
     * back, mapped to UI models.
     */
    suspend fun updateConversationWithLocation(
        conversationId: String,
        locationUid: String
    ): NetworkResult<List<ConversationUiModel>> {
        return try {
            val (mutation, variables) = TransferConversationLocationMutation.get(
                conversationId,
                locationUid
            )
            val result = graphQLService.postRequest(mutation, variables)
            // A null parse result, such as from a null body, is turned into an exception so the
            // catch logs it and returns Error.
            val response = Gson().fromJson(result.body() as String, ConversationsUnPaginatedResponse::class.java)
                ?: throw Exception("null data from updateConversationWithLocation mutation\n${getErrorMessage(result)}")

            // Null conversations and those whose toModel gives null are dropped from the returned
            // list.
            response.data?.conversations?.let { conversations ->
                val conversationItems = conversations.mapNotNull { it?.toModel() }
                NetworkResult.Success(conversationItems)
            } ?: throw Exception("null data from updateConversationWithLocation mutation\n${getErrorMessage(result)}")

        } catch (e: Exception) {
            dataDogWrapper.logError("updateConversationWithLocation() error", e)
            NetworkResult.Error(e)
        }
    }

    /**
     * Full-text search over conversation items within the date bounds of the filter, one page per
     * call.
     */
    suspend fun searchConversations(
        searchQuery: String,
        cursor: String?,
        filter: SearchMessagesFilter,
        pageSize: Int = 20
    ): NetworkResult<PaginationResult<String?, SearchedMessageModel>> {
        return try {
            // getDateBoundsFromFilter turns the filter into the start and end instants sent as the
            // after and before bounds.
            val (dateRangeStart, dateRangeEnd) = getDateBoundsFromFilter(filter)

            val (mutation, variables) = SearchConversationItemsQuery.get(
                query = searchQuery,
                afterDateTime = dateRangeStart,
                beforeDateTime = dateRangeEnd,
                cursor = cursor,
                pageSize = pageSize
            )
            val result = graphQLService.postRequest(mutation, variables)
            val response = Gson().fromJson(result.body() as String, SearchConversationItemsResponse::class.java)

            // Items that the use case maps to null are dropped, so a page can be shorter than
            // pageSize while still carrying a next cursor.
            response.data?.searchConversationItems?.resources?.let { items ->
                val nextCursor = response.data.searchConversationItems.nextCursor
                val messageModels =
                    items.mapNotNull { conversationItem ->
                        searchedConversationItemToMessageModel(
                            conversationItem
                        )
                    }
                NetworkResult.Success(
                    PaginationResult(
                        nextCursor, messageModels
                    )
                )
            }
                ?: run {
                    dataDogWrapper.logError("searchConversations error: ${getErrorMessage(result)}")
                    NetworkResult.Error(Exception(getErrorMessage(result)))
                }
        } catch (e: Exception) {
            dataDogWrapper.logError("searchConversations error", e)
            NetworkResult.Error(e)
        }
    }

    /**
     * Empties the media caches in memory and all four DAO tables.
     */
    suspend fun clearData() {
        conversationMediaCache.clear()
        endOfMediaPaginationReachedMap.clear()

        recentConversationDao.deleteAll()
        conversationsDao.deleteAll()
        messagesDao.deleteAll()
        conversationsWithFailedMessageDao.deleteAll()
    }

    /**
     * Removes the conversation row and its recent-view row for the given id or uid.
     */
    suspend fun deleteCachedRecentConversation(conversationIdOrUid: String) {
        conversationsDao.deleteByUid(conversationIdOrUid)
        recentConversationDao.deleteByUid(conversationIdOrUid)
    }

    // Create a new internal note
    suspend fun createNewInternalNote(
        body: String,
        channelType: ChannelType,
        channelUniqueIdentifier: String,
        noteLocationUid: String,
        senderName: String
    ): NetworkResult<String> {
        return try {
            val (query, variables) = CreateInternalNoteMutation.get(
                body,
                channelType,
                channelUniqueIdentifier,
                noteLocationUid,
                senderName
            )
            val response = graphQLService.postRequest(
                query,
                variables
            )
            // A body containing errors, or an unsuccessful HTTP status, counts as failure; the
            // note event is tracked only on success.
            if (response.body()?.contains("errors") == true || !response.isSuccessful) {
                dataDogWrapper.logError(
                    "ConversationsRepo.createNewInternalNote error: ${response.getErrorMessage()}"
                )
                NetworkResult.Error(Exception(response.getErrorMessage()))
            } else {
                amplitudeWrapper.trackEvent(
                    "messenger inbox conversation note added",
                    noteLocationUid
                )
                NetworkResult.Success("Success")
            }
        } catch (e: Exception) {
            dataDogWrapper.logError(
                "ConversationsRepo.createNewInternalNote error",
                e
            )
            NetworkResult.Error(e)
        }
    }

    /**
     * Sends the message and exception to Datadog with both conversation attributes; the callers in
     * this class pass neither, so both are null.
     */
    private fun logErrorWithMetadata(
        message: String,
        ex: Exception? = null,
        conversationId: String? = null,
        conversationUid: String? = null
    ) {
        val attributes = mapOf(
            "conversation_id" to conversationId,
            "conversation_uid" to conversationUid
        )
        dataDogWrapper.logError(message, ex, attributes)
    }

    /**
     * Clears any media fetched and pagination information for media fetching for the conversation with the given id.
     */
    fun clearMediaCacheForConversation(conversationIdOrUid: String?) {
        // Removes both the cached media and the end-of-pagination flag, so the next
        // getMediaForConversation loads from the first page.
        conversationIdOrUid?.let {
            conversationMediaCache.remove(it)
            endOfMediaPaginationReachedMap.remove(it)
        }
    }

    /**
     * Fetches conversations with failed messages given a list of location UIDs.
     *
     * Remote conversations with failed messages are combined with the failed messages stored locally,
     * sorted by time and cached in memory.
     *
     * @return a list of conversations which is a combination of local failed messages and remote conversations with failed messages
     */
    suspend fun fetchConversationsWithFailedMessages(
        locationUids: List<String>
    ): List<ConversationWithFailedMessageEntity> =
        withContext(ioDispatcher) {
            // Remote conversations are mapped to entities with an empty second field and a
            // time-ago string from the parsed last-item time.
            val remoteConversations = fetchRemoteConversationsWithFailedMessages(locationUids).map {
                ConversationWithFailedMessageEntity(
                    it.uid,
                    "",
                    time = it.lastItemAt, // Save it in raw format so it can be transformed into a readable format later
                    formattedTime = zonedDateParser.parse(it.lastItemAt).toTimeAgo(resourcesProvider),
                    assignedUserName = "${it.assignedUser?.firstName} ${it.assignedUser?.lastName}",
                    assignedUserAvatarUrl = it.assignedUser?.avatarUrl,
                    channelUniqueIdentifier = it.contact.channelUniqueIdentifier,
                    name = it.contact.name
                )
            }
            // Locally stored failed messages get a freshly computed time-ago text from their raw
            // time.
            val cachedConversations =
                // Recompute the "time ago" text from the stored raw time so it is up to date
                conversationsWithFailedMessageDao.getAll().map {
                    it.copy(
                        formattedTime = zonedDateParser.parse(it.time)
                            .toTimeAgo(resourcesProvider)
                    )
                }
            // Remote and local entries are merged without removing duplicates and sorted by their
            // raw time value, newest first.
            failedMessagesMemoryCache =
                (remoteConversations + cachedConversations).sortedByDescending {
                    it.time
                }.toMutableList()
            // Returns the list just stored in memory; the fallback to an empty list only applies
            // if the cache were null.
            failedMessagesMemoryCache ?: emptyList()
        }

    private suspend fun fetchRemoteConversationsWithFailedMessages(
        locationUids: List<String>
    ): List<ConversationWithFailedMessageDto> {
        val (query, variables) = FailedMessageConversationsQuery.get(locationUids)
        // Null conversations are filtered out of the segment response before mapping.
        return graphQLService.reifiedPostRequest<ConversationsWithFailedMessageResponse>(
            query,
            variables,
            "ConversationsRepo.getFailedMessageConversationUids"
        ).conversationsBySegmentV2.conversations.filterNotNull()
    }

    /**
     * Returns the memory cache itself, not a copy, so changes made through it are visible here.
     */
    fun getCachedConversationsWithFailedMessages(): MutableList<ConversationWithFailedMessageEntity>? =
        failedMessagesMemoryCache

    /**
     * Reads only the local table; remote failed-message conversations are not consulted.
     */
    suspend fun getLocalFailedMessageForConversation(conversationUid: String): ConversationWithFailedMessageEntity? =
        conversationsWithFailedMessageDao.getByUid(conversationUid)

    /**
     * Saves to the local table only; the memory cache picks the entry up on the next
     * fetchConversationsWithFailedMessages.
     */
    suspend fun saveFailedMessage(conversation: ConversationWithFailedMessageEntity) =
        conversationsWithFailedMessageDao.save(conversation)

    suspend fun deleteFailedMessage(conversationUid: String) {
        conversationsWithFailedMessageDao.deleteByUid(conversationUid)
        // Also removes the entry from the memory cache so the cached list drops it without a new
        // fetch.
        failedMessagesMemoryCache?.removeIf { it.uid == conversationUid }
    }
}
