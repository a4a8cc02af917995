/*
 * Tracks which other users are typing in a conversation and reports the current user's typing.
 * notifyTyping posts a throttled mutation through LiveEventsService. connect opens a Phoenix
 * socket, joins the Absinthe control channel and pushes a subscription document. Each incoming
 * socket message is parsed into a user and handed to handleUserMessage, which records a
 * timestamped TypingMessage per uid and recomputes the usersTyping flow. Entries expire only when
 * the list is recomputed, and socket or channel errors and disconnect clear every entry.
 */
package com.lanvaria.ionicapp410897.data.liveEvents

import com.amplitude.experiment.util.toJSONObject
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.common.BackendEndpoint
import com.lanvaria.ionicapp410897.common.retrofit.LiveEventsService
import com.lanvaria.ionicapp410897.dto.UserDto
import com.lanvaria.ionicapp410897.dto.conversations.ConversationTypingStatusEventResponse
import com.lanvaria.ionicapp410897.network.mutations.liveEvents.TypingInConversationMutation
import com.lanvaria.ionicapp410897.network.subscriptions.ConversationTypingStatusUpdated
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.Response
import org.json.JSONObject
import org.phoenixframework.Channel
import org.phoenixframework.Message
import org.phoenixframework.Socket

@Singleton
class TypingIndicatorRepo @Inject constructor(private val liveEventsService: LiveEventsService,
                                              private val currentUserRepo: CurrentUserRepo,
                                              private val dataStoreWrapper: DataStoreWrapper,
                                              private val dataDogWrapper: DataDogWrapper) {

    /**
     * Milliseconds of the last sent request; starting at 0 lets the first call pass the throttle.
     */
    private var lastRequestTime: Long = 0L
    private var socket: Socket? = null
    private val usersTypingPublisher = MutableStateFlow<List<UserDto>>(emptyList())
    val usersTyping = usersTypingPublisher.asStateFlow()
    /**
     * One entry per user uid, so a repeated event from the same user overwrites the older one.
     */
    private val messagesByUserUid = mutableMapOf<String, TypingMessage>()
    /**
     * Set in connect and used by handleUserMessage to drop the current user's own events.
     */
    private var currentUserUid: String = ""
    /**
     * Text of the last sent request; repeating identical text is skipped even after the 500 ms
     * window.
     */
    private var lastTypedMessage: String? = ""

    suspend fun notifyTyping(message: String?, conversationUid: String?) {
        try {
            if (conversationUid.isNullOrBlank()) {
                return
            }
            val currentTime = Date().getTime()
            val secondBetweenRequests = 500L
            // Throttle requests and skip text that was already sent
            if (currentTime - lastRequestTime >= secondBetweenRequests && message != lastTypedMessage) {
                lastRequestTime = currentTime
                lastTypedMessage = message
                val mutation = TypingInConversationMutation.get(conversationUid)
                liveEventsService.postRequest(mutation.first, mutation.second)
            }
        } catch (e: Exception) {
        }
    }


    suspend fun connect(conversationUid: String?) {
        try {
            if (conversationUid.isNullOrBlank()) {
                return
            }
            // Read once here, so every connection attempt by this socket reuses the same token and
            // organization.
            val socketParams = getSocketConnectionParams()
            currentUserUid = currentUserRepo.getUserUid()
            socket = Socket(BackendEndpoint.url("wss://live-events-sockets.example/socket/websocket"), paramsClosure = { socketParams })
            // Any socket error empties the typing list.
            socket?.onError { throwable: Throwable, response: Response? ->
                messagesByUserUid.clear()
                updateUsersList()
            }
            socket?.onMessage { message: Message ->
                var user: UserDto? = null
                try {
                    val obj: JSONObject? = message.payload.toJSONObject()
                    val responseJson = obj?.get("result").toString()
                    val socketPayload = Gson().fromJson(responseJson, ConversationTypingStatusEventResponse::class.java)
                    val result = socketPayload.data?.conversationTypingStatusUpdated
                    user = result?.user
                } catch (e: Exception) {
                }
                // Any parse failure leaves user null, which handleUserMessage ignores.
                handleUserMessage(user)
            }
            socket?.connect()
            val (query, input) = ConversationTypingStatusUpdated.get(conversationUid)
            val params = mapOf("input" to input)
            // After the join replies ok, pushing "doc" with the query and variables starts the
            // typing-status subscription.
            socket?.channel("__absinthe__:control")?.let { channel: Channel ->
                channel.onError { message: Message ->
                    messagesByUserUid.clear()
                    updateUsersList()
                }
                channel.join().receive("ok") { message ->
                    channel.push("doc", mapOf("query" to query, "variables" to params))
                }
            }
        } catch (ex: Exception) {
            // Failures are logged and not rethrown, so callers never see them.
            dataDogWrapper.logError("TypingIndicatorRepo.connect()", ex)
        }
    }


    fun handleUserMessage(user: UserDto?) {
        // Skips null users, blank uids and the current user's own events.
        if (user == null || user.uid.isNullOrBlank()
            || user.uid == currentUserUid) {
            return
        }
        // Stamped with local receive time, which updateUsersList compares against its 3-second
        // window.
        val message = TypingMessage( Date().getTime(), user.uid, user)
        messagesByUserUid[message.userUid] = message
        updateUsersList()
    }

    fun updateUsersList() {
        // Retries until compareAndSet succeeds, so a newer list written between read and set is
        // not lost. Example: an event received at t=10000 is still listed when recomputed at 12999
        // and dropped at 13000.
        do {
            val oldValue = usersTypingPublisher.value
            val currentTime = Date().getTime()
            // Only users who typed within the last 3 seconds count as typing
            val nextValue = messagesByUserUid.values.asSequence()
                .filter {
                    (currentTime - it.receivedTime) < 3000L
                }
                .map { it.user }
                .toList()
        } while (!usersTypingPublisher.compareAndSet(oldValue, nextValue))
    }

    /**
     * Clearing and nulling happen in the disconnect callback.
     */
    fun disconnect() {
        socket?.disconnect {
            messagesByUserUid.clear()
            updateUsersList()
            socket = null
        }
    }

    /**
     * Either value may be null, and the map is passed to the socket unchanged.
     */
    private suspend fun getSocketConnectionParams(): Map<String, String?> {
        val token = dataStoreWrapper.getString(DataStoreWrapper.AUTH_TOKEN)
        val organizationUid = currentUserRepo.getUser()?.organizationUid
        return mapOf(
            "authorization" to token,
            "organization_uid" to organizationUid
        )
    }

}
