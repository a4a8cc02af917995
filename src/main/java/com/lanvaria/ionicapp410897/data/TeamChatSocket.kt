/*
 * Opens a Phoenix websocket to the team chat backend using the stored auth token, joins the
 * Absinthe control topic and, once the join reply is "ok", pushes a GraphQL subscription for sent
 * messages. Every incoming socket message is searched for a chat object, and that chat's uid goes
 * to the onNewMessage callback. Only the first socket error is logged and forwarded to onError.
 * close() uses the lateinit socket and channel, so it has an effect only after initialize has
 * assigned them.
 */
package com.lanvaria.ionicapp410897.data

import com.amplitude.experiment.util.toJSONObject
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.common.BackendEndpoint
import com.lanvaria.ionicapp410897.common.PhoenixSocketFactory
import com.lanvaria.ionicapp410897.network.subscriptions.TeamchatMessageSentSubscription
import javax.inject.Inject
import okhttp3.Response
import org.json.JSONObject
import org.phoenixframework.Channel
import org.phoenixframework.Message
import org.phoenixframework.Socket

class TeamChatSocket @Inject constructor(
    val dataDogWrapper: DataDogWrapper,
    private val dataStoreWrapper: DataStoreWrapper,
    private val phoenixSocketFactory: PhoenixSocketFactory
) {
    companion object {
        // This is required by Absinthe to be set (it will always be this and it will always be "ok")
        const val TEAMCHAT_SOCKET_TOPIC = "__absinthe__:control"
        const val WS_CONNECTION_STATUS = "ok"
    }

    private lateinit var socket: Socket
    /**
     * Set before setup runs, so later calls return at once even if setup threw; the instance never
     * retries.
     */
    private var isInitialized = false
    /**
     * Never reset, so only one error per instance reaches logging and onError.
     */
    private var socketErrorLogged = false
    private lateinit var channel: Channel

    suspend fun initialize(onNewMessage: (messageId: String) -> Unit, onError: (Throwable, Response?) -> Unit) {
        if (this.isInitialized) {
            return
        }

        this.isInitialized = true

        try {
            val jwtToken = dataStoreWrapper.getString(DataStoreWrapper.AUTH_TOKEN)
            val headers = mapOf("authorization" to jwtToken)

            socket = phoenixSocketFactory.create(BackendEndpoint.url("wss://teamchat.example/user_socket/websocket"), headers)
            socket.onError { message, type ->
                // Only the first socket error is logged and reported
                if (!socketErrorLogged) {
                    socketErrorLogged = true
                    dataDogWrapper.logWarning(
                        "Teamchat Incoming Message Socket Error", message, mapOf(
                            "message" to type?.message,
                            "code" to type?.code,
                            "body" to type?.body,
                            "isSuccessful" to type?.isSuccessful
                        )
                    )
                    onError(message, type)
                }
            }
            socket.onMessage { message: Message ->
                var chatObject: JSONObject?
                chatObject = try {
                    // org.json throws when any key on the result.data.messageSent.chat path is
                    // missing, and the catch turns that into null. Frames of any other shape are
                    // therefore ignored.
                    message.payload.toJSONObject()?.getJSONObject("result")?.getJSONObject("data")
                        ?.getJSONObject("messageSent")?.getJSONObject("chat")
                } catch (e: Exception) {
                    null
                }
                if (chatObject != null) {
                    onNewMessage(chatObject.getString("uid")!!)
                }
            }
            socket.connect()

            channel = socket.channel(TEAMCHAT_SOCKET_TOPIC)

            // Once the join succeeds, subscribe to sent messages
            channel.join()
                .receive(WS_CONNECTION_STATUS, JoinHasBeenSent@{
                    val data = mapOf(
                        "query" to TeamchatMessageSentSubscription.get(),
                        "variables" to emptyMap<String, String>()
                    )
                    // The subscription is sent as a "doc" event with an empty variables map.
                    channel.push("doc", data)
                })
        } catch (e: Exception) {
            // Setup failures are only logged; onError is not called and isInitialized stays true.
            dataDogWrapper.logError("TeamchatRepo.connectIncomingMessagesSocket()", e)
        }
    }

    fun close() {
        try {
            // The channel leaves before the socket disconnects. If initialize never assigned
            // these, the access throws and the empty catch ignores it.
            channel.leave()
            socket.disconnect()
        } catch (e: Exception) {
        }
    }
}
