package com.lanvaria.ionicapp410897.data.conversations

import androidx.datastore.preferences.core.PreferencesKeys
import com.google.common.annotations.VisibleForTesting
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.DateParser
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsDao
import com.lanvaria.ionicapp410897.data.conversations.daos.MessagesDao
import com.lanvaria.ionicapp410897.data.conversations.daos.RecentConversationsDao
import com.lanvaria.ionicapp410897.dto.UpdateConversationResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationDto
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.conversations.UpdateConversationMutation
import com.lanvaria.ionicapp410897.network.mutations.conversations.UpdateReadStatusMutation
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

@Singleton
class ConversationsRepo @Inject constructor(
    private val dataStoreWrapper: DataStoreWrapper,
    private val dataDogWrapper: DataDogWrapper,
    private val ioDispatcher: CoroutineDispatcher,
    private val currentUserRepo: CurrentUserRepo,
    private val dateParser: DateParser,
    private val conversationsDao: ConversationsDao,
    private val messagesDao: MessagesDao,
    private val recentConversationDao: RecentConversationsDao,
    private val graphQLService: GraphQLService,
    private val localDataSource: ConversationsLocalDataSource
) {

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

        // The key uses the conversation id, not its uid, so whatever writes this entry must use
        // the same "lastMessage:<id>" form.
        val messageKey = PreferencesKeys.stringKey("lastMessage:${conversation.id}")
        val storedMessageDateString = dataStoreWrapper.getString(messageKey)
        val storedMessageDate = dateParser.parseString(storedMessageDateString)

        // With no stored date (missing or unparsable), only the conversation's read flag decides.
        if (storedMessageDate != null) {
            val conversationLastMessageDateString = conversation.lastItemAt
            val conversationLastMessageDate = dateParser.parseString(conversationLastMessageDateString)

            // No parsable last item date: treat the conversation as read
            if (conversationLastMessageDate == null) {
                return true
            }
            return storedMessageDate.isEqual(conversationLastMessageDate)
                    || storedMessageDate.isAfter(conversationLastMessageDate)
                    || conversation.read ?: true
        }
        return conversation.read ?: true
    }

    suspend fun cacheRecentlyViewedConversation(conversation: ConversationUiModel) {
        // UID should never be null, but just in case log and skip
        val conversationUid = conversation.uid
        if (conversationUid == null) {
            dataDogWrapper.logWarning("Trying to cache conversation with null value")
            return
        }

        val sdkConversation = ConversationEntity(
            uid = conversationUid,
            name = conversation.name,
            lastMessageUid = conversation.lastMessage?.uid,
            phoneNumber = conversation.phoneNumber,
            email = conversation.email,
            read = conversation.read,
            avatarUrl = conversation.avatarUrl,
            location = conversation.location,
            assignedUser = conversation.assignedUser,
            closed = conversation.closed,
            channelType = conversation.channelType
        )

        // The conversation row is saved even when its last message cannot be stored.
        conversationsDao.save(sdkConversation)

        val lastMessage = conversation.lastMessage
        // A message without a uid is skipped, because it has no key to save under.
        if (lastMessage != null && lastMessage.uid != null) {
            messagesDao.save(
                MessageEntity(
                    uid = lastMessage.uid,
                    body = lastMessage.body,
                    conversationUid = lastMessage.conversationUid,
                    deliveryStatus = lastMessage.deliveryStatus,
                    type = lastMessage.type,
                    publishedAt = lastMessage.publishDate,
                    userUid = lastMessage.userUid,
                    isMessage = lastMessage.isMessage ?: false,
                    header = lastMessage.header,
                    sourceType = lastMessage.sourceType,
                    originFrom = lastMessage.originatedFrom,
                    senderName = lastMessage.senderName
                )
            )
        }

        // The recent-view entry is always written, stamped with the current time in epoch
        // milliseconds.
        recentConversationDao.save(
            RecentConversationEntity(
                conversationUid = conversationUid,
                viewedAt = DateTime().millis
            )
        )
    }

    suspend fun updateReadStatus(
        conversationUid: String,
        markAsRead: Boolean = true
    ): NetworkResult<Boolean> {

        // Blank values such as "" or "  " are also rejected before any request is built.
        if (conversationUid.isNullOrBlank()) {
            dataDogWrapper.logError("updateReadStatus() error: Conversation UID is null or blank")
            return NetworkResult.Error(Exception("Conversation UID is null or blank"))
        }

        return try {
            val (query, variables) = UpdateReadStatusMutation.get(conversationUid, read = markAsRead)
            val response = graphQLService.postRequest(query, variables)

            // Any "error" text anywhere in the body, in any case, is treated as failure, even in
            // an otherwise successful payload. The returned exception wraps the response, not its
            // body.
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
        // The closed state is cached before any request is sent, and it stays cached even if the
        // mutation below fails.
        if (closed != null) {
            localDataSource.cacheClosedConversationUid(closed = closed, uid = conversationUid)
        }

        try {
            val (query, variables) = UpdateConversationMutation.get(conversationId, closed, inboxUid)

            // If mark as read is requested, call updateReadStatus first but don't fail the conversation update if it fails
            if (read == true) {
                // Its NetworkResult is ignored. A failed read update never stops the conversation
                // mutation, and it always runs before it.
                updateReadStatus(conversationUid, true)
            }

            val httpResponse = graphQLService.postRequest(query, variables)
            // A null body gives Gson a null string, which yields a null response and falls through
            // to the error branch.
            val response = Gson().fromJson(httpResponse.body() as String?, UpdateConversationResponse::class.java)

            val updateConversation = response?.data?.conversation

            return if (updateConversation != null) {
                NetworkResult.Success(true)
            } else {
                // Both the returned exception and the log use the message taken from the raw HTTP
                // response.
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
        // Here the ID is used as the UID too. With closed, inboxUid and read all null, nothing is
        // cached, no read update runs, and the mutation goes out with null closed and inbox
        // values.
        updateConversation(
            conversationId = conversationId,
            conversationUid = conversationId
        )
    }
}
