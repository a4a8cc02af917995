package com.lanvaria.ionicapp410897.data.conversations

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
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.S3MediaRepo
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsDao
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsWithFailedMessageDao
import com.lanvaria.ionicapp410897.data.conversations.daos.MessagesDao
import com.lanvaria.ionicapp410897.data.conversations.daos.RecentConversationsDao
import com.lanvaria.ionicapp410897.domain.conversations.GetDateBoundsFromFilterUseCase
import com.lanvaria.ionicapp410897.domain.conversations.SearchedConversationItemToMessageModelUseCase
import com.lanvaria.ionicapp410897.entities.ConversationMessageEvent
import com.lanvaria.ionicapp410897.network.SocketListener
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import com.lanvaria.ionicapp410897.utils.GetPathFromUriExtension
import com.lanvaria.ionicapp410897.utils.ZonedDateParser
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.phoenixframework.Channel
import org.phoenixframework.Socket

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

    companion object {
        const val CONVERSATION_ITEMS_PAGE_SIZE = 20
    }

    val conversationMediaCache =
        mutableMapOf<String, List<MediaModel>>()

    val endOfMediaPaginationReachedMap = mutableMapOf<String, Boolean>()
    private val conversationMediaNextCursor = mutableMapOf<String, String>()
    private val recentlyViewedConversations: Flow<List<RecentlyViewedConversationModel>> =
        recentConversationDao.getAll().mapRecentConversations().flowOn(ioDispatcher)

    private val incomingMessageListener = SocketListener<ConversationMessageEvent>()
    val incomingMessages: SharedFlow<ConversationMessageEvent> get() = incomingMessageListener.events

    private lateinit var blackMambaSocket: Socket
    var incomingMessagesChannel: Channel? = null
    var currentConversationId: String? = null
    private var failedMessagesMemoryCache: List<ConversationWithFailedMessageEntity>? = null
    internal var socketErrorLogged = false

    suspend fun connectIncomingMessagesSocket(orgUid: String) {
        try {
            // The token is fetched before the socket is built, so a failure here leaves
            // blackMambaSocket unassigned and any join keeps waiting.
            val authToken = authRepo.getValidatedAuthToken()
            blackMambaSocket = Socket(
                BackendEndpoint.url("wss://realtime.example/socket/websocket"),
                mapOf(
                    "authorization" to authToken,
                    "organization_uid" to orgUid
                )
            )
            blackMambaSocket.onMessage { }
            blackMambaSocket.onError { throwable, _ ->
                // Only the first error after a successful connection is logged
                if (!socketErrorLogged) {
                    dataDogWrapper.logError("ConversationsRepo.connectIncomingMessagesSocket()", throwable)
                }
                // Set on every error, so once one error has been logged, later errors are dropped
                // until something resets this flag.
                socketErrorLogged = true
            }
            blackMambaSocket.connect()
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsRepo.connectIncomingMessagesSocket()", e)
        }
    }

    suspend fun joinIncomingMessagesChannel(locationUid: String, orgUid: String? = null) {
        // Wait until the socket has been created
        while (!::blackMambaSocket.isInitialized) {
            delay(500)
        }
        try {
            // The previous channel is left first so that only one channel feeds incomingMessages
            // at a time.
            leaveIncomingMessageChannel()
            // When orgUid is given, the organization channel is used and locationUid is ignored.
            val channelName =
                if (orgUid != null) ConversationMessageEvent.channelNameForOrganization(orgUid)
                else ConversationMessageEvent.channelNameForLocation(locationUid)
            val channel = blackMambaSocket.channel(channelName)
            incomingMessagesChannel = channel
            connectToChannel(channel)
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsRepo.joinIncomingMessagesChannel()", e)
        }
    }

    private fun connectToChannel(channel: Channel) {
        // An already joined channel is skipped so its "message-incoming" handler is not registered
        // twice.
        if (channel.isJoined) return
        channel.on("message-incoming") { message ->
            val payload = message.payload
            // Missing or non-string payload fields become empty strings, so an event is always
            // built.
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
            // emit suspends but the channel callback does not, so emitting happens in a new
            // coroutine on the IO dispatcher.
            MainScope().launch(ioDispatcher) {
                // Read once so the null check and the comparison see the same value. With no open
                // conversation every event passes; otherwise only events for the open one do.
                val currentId = currentConversationId
                if (currentId == null || event.conversationId == currentId) {
                    incomingMessageListener.emit(event)
                }
            }
        }
        // The join is not awaited. Only a join error reply is reported, as a warning.
        channel.join().receive("error") {
            dataDogWrapper.logWarning("Socket - failed to connect to channel: $it")
        }
    }
}
