package com.lanvaria.ionicapp410897.data.conversations

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.dto.MessageResponseDTO
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto
import com.lanvaria.ionicapp410897.dto.conversations.ConversationsSegmentResponse
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.conversations.SendMessageInNewConversation
import com.lanvaria.ionicapp410897.network.mutations.conversations.SendMessageMutation
import com.lanvaria.ionicapp410897.network.queries.conversations.GetConversationsQuery
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsFilterType
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject
import org.phoenixframework.Channel
import org.phoenixframework.Socket

/**
 * Singleton, so the socket and channel references below are shared by every caller of this
 * repository.
 */
@Singleton
class ConversationsRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val dataDogWrapper: DataDogWrapper,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val locationManager: LocationManager,
    private val localDataSource: ConversationsLocalDataSource,
    @param:Named("ioDispatcher") private val ioDispatcher: CoroutineDispatcher
) {
    private var blackMambaSocket: Socket? = null

    private var incomingMessagesChannel: Channel? = null


    /**
     * Failures are logged, not rethrown. If leave() throws, the reference is not cleared, so a
     * later call tries again.
     */
    fun leaveIncomingMessageChannel() {
        try {
            if (incomingMessagesChannel != null) {
                // leave() is only called on a joined channel. The reference is cleared either way,
                // so the next join starts from a new channel.
                if (incomingMessagesChannel?.isJoined == true) {
                    incomingMessagesChannel?.leave()
                }

                incomingMessagesChannel = null
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsRepo.leaveIncomingMessageChannel()", e)
        }
    }

    fun disconnectIncomingMessagesSocket() {
        try {
            // The channel is left before the socket disconnects. The socket reference is kept
            // after disconnecting.
            leaveIncomingMessageChannel()

            blackMambaSocket?.disconnect()
        } catch (e: Exception) {
            dataDogWrapper.logError("ConversationsRepo.disconnectIncomingMessagesSocket()", e)
        }
    }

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
            // A null locationUid falls back to the current location. The failure event below still
            // reports the locationUid that was passed in.
            val appliedLocationUid = locationUid ?: locationManager.getCurrentLocationUid()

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
            // Gson returns null for a null body, so a missing body takes the error branch instead
            // of throwing.
            val dto = Gson().fromJson(response.body(), MessageResponseDTO::class.java)
            val conversationItem = dto?.data?.conversationItems?.items?.firstOrNull()
            // Only the first returned item counts. An empty or missing list is reported as a
            // failure.
            if (conversationItem != null) {
                // The closed-conversation cache is updated only after a confirmed send.
                localDataSource.cacheClosedConversationUid(
                    closeAfterSending,
                    recipientConversationUid
                )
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
                    eventName = "messenger inbox failed to send list selected",
                    locationUid = locationUid
                )
                NetworkResult.Error(Exception(response.getErrorMessage()))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError(message = "sendMessage() error", exception = e)
            NetworkResult.Error(exception = e)
        }
    }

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
            val newConversationUid = dto?.data?.conversationItems?.conversation?.uid
            // A blank uid is treated the same as a missing one, so an empty string is never cached
            // or returned as success.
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
                    eventName = "messenger inbox failed to send new conversation",
                    locationUid = locationUid
                )
                NetworkResult.Error(Exception(response.getErrorMessage()))
            }
        } catch (e: Exception) {
            dataDogWrapper.logError(message = "sendMessageNewContact() error", exception = e)
            NetworkResult.Error(exception = e)
        }
    }

    /**
     * There is no try/catch here, so request and parsing errors reach the caller. The returned
     * cursor may be null.
     */
    suspend fun getConversations(
        input: JSONObject,
        filter: ConversationsFilterType
    ): Pair<List<ConversationUiModel>, String?> {
        val queryString = GetConversationsQuery.get()

        val response = graphQLService.reifiedPostRequest<ConversationsSegmentResponse>(
            query = queryString,
            inputParams = input,
            exceptionTag = "ConversationsRepo.getConversations",
            mappedResponseBody = emptyMap<String, Any>()
        )

        val rawLocallyUpdatedConversations =
            response.conversationsBySegmentV2.conversations.mapNotNull {
                it?.toModel()
            }

        // Conversations changed locally are removed according to the filter before the list is
        // returned.
        val conversationsList =
            filterOutLocallyUpdatedConversations(
                filter = filter,
                models = rawLocallyUpdatedConversations
            )

        return Pair(conversationsList, response.conversationsBySegmentV2.cursor)
    }

}
