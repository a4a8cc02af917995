package com.lanvaria.ionicapp410897.data.conversations

import com.google.common.annotations.VisibleForTesting
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsWithFailedMessageDao
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.conversations.CreateInternalNoteMutation
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationWithFailedMessageDto
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationsWithFailedMessageResponse
import com.lanvaria.ionicapp410897.network.queries.conversations.FailedMessageConversationsQuery
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.utils.ZonedDateParser
import com.lanvaria.ionicapp410897.utils.toTimeAgo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, the in-memory caches are shared by all callers for the lifetime of the
 * component.
 */
@Singleton
class ConversationsRepo @Inject constructor(
    private val graphQLService: GraphQLService,
    private val conversationsTokenStorage: ConversationsTokenStorage,
    private val tenantRepo: TenantRepo,
    private val resourcesProvider: ResourcesProvider,
    private val dataDogWrapper: DataDogWrapper,
    private val conversationsWithFailedMessageDao: ConversationsWithFailedMessageDao,
    private val zonedDateParser: ZonedDateParser,
    private val userProfileRepo: UserProfileRepo,
    private val ioDispatcher: CoroutineDispatcher,
    private val amplitudeWrapper: AmplitudeWrapper
) {
    /**
     * Null means no fetch has completed yet, which callers can tell apart from an empty result.
     * The list is mutable so deletions can be applied in place.
     */
    private var failedMessagesMemoryCache: MutableList<ConversationWithFailedMessageEntity>? = null

    @VisibleForTesting
    val conversationMediaCache: MutableMap<String, List<MediaModel>> = mutableMapOf()

    @VisibleForTesting
    val endOfMediaPaginationReachedMap: MutableMap<String, Boolean> = mutableMapOf()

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
            // A 2xx response is still reported as an error when its body contains the text
            // "errors" anywhere, since GraphQL failures can arrive in a successful HTTP response.
            if (response.body()?.contains("errors") == true || !response.isSuccessful) {
                dataDogWrapper.logError(
                    "ConversationsRepo.createNewInternalNote error: ${response.getErrorMessage()}"
                )
                NetworkResult.Error(Exception(response.getErrorMessage()))
            } else {
                // The analytics event is tracked only after a successful response.
                amplitudeWrapper.trackEvent(
                    "messenger inbox conversation note added",
                    noteLocationUid
                )
                NetworkResult.Success("Success")
            }
        } catch (e: Exception) {
            // Any exception from building, sending or reading the request becomes an Error result
            // instead of propagating.
            dataDogWrapper.logError(
                "ConversationsRepo.createNewInternalNote error",
                e
            )
            NetworkResult.Error(e)
        }
    }

    /**
     * Missing ids are still sent as attribute keys, with null values.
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
        // A null id clears nothing. Both maps share the same key, so they are cleared together.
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
            val remoteConversations = fetchRemoteConversationsWithFailedMessages(locationUids).map {
                ConversationWithFailedMessageEntity(
                    it.uid,
                    "",
                    time = it.lastItemAt, // Save it in raw format so it can be transformed into a readable format later
                    timeAgo = zonedDateParser.parse(it.lastItemAt).toTimeAgo(resourcesProvider),
                    userName = "${it.assignedUser?.firstName} ${it.assignedUser?.lastName}",
                    userAvatarUrl = it.assignedUser?.avatarUrl,
                    locationUid = it.contact.channelUniqueIdentifier,
                    contactName = it.contact.name
                )
            }
            val cachedConversations =
                // Recompute the "time ago" text from the stored raw time so it is up to date
                conversationsWithFailedMessageDao.getAll().map {
                    it.copy(
                        timeAgo = zonedDateParser.parse(it.time)
                            .toTimeAgo(resourcesProvider)
                    )
                }
            // This replaces the whole in-memory cache on each fetch. A uid that exists both
            // remotely and locally appears twice, because the lists are concatenated without
            // merging.
            failedMessagesMemoryCache =
                (remoteConversations + cachedConversations).sortedByDescending {
                    // Orders entries newest first by the stored time value. Remote and local
                    // entries are interleaved by this sort, not grouped by source.
                    it.time
                }.toMutableList()
            // The cache was assigned just above, so the elvis fallback only satisfies the nullable
            // property type.
            failedMessagesMemoryCache ?: emptyList()
        }

    private suspend fun fetchRemoteConversationsWithFailedMessages(
        locationUids: List<String>
    ): List<ConversationWithFailedMessageDto> {
        val (query, variables) = FailedMessageConversationsQuery.get(locationUids)
        return graphQLService.reifiedPostRequest<ConversationsWithFailedMessageResponse>(
            query,
            variables,
            "ConversationsRepo.getFailedMessageConversationUids"
        ).conversationsBySegmentV2.conversations.filterNotNull()
    }

    fun getCachedConversationsWithFailedMessages(): MutableList<ConversationWithFailedMessageEntity>? =
        failedMessagesMemoryCache

    /**
     * Reads only the local store, not the in-memory cache or the remote query.
     */
    suspend fun getLocalFailedMessageForConversation(conversationUid: String): ConversationWithFailedMessageEntity? =
        conversationsWithFailedMessageDao.getByUid(conversationUid)

    suspend fun saveFailedMessage(conversation: ConversationWithFailedMessageEntity) =
        conversationsWithFailedMessageDao.save(conversation)

    suspend fun deleteFailedMessage(conversationUid: String) {
        conversationsWithFailedMessageDao.deleteByUid(conversationUid)
        // The memory cache is pruned only if it has already been loaded. Every cached entry with
        // this uid is removed, including ones that came from the remote query.
        failedMessagesMemoryCache?.removeIf { it.uid == conversationUid }
    }

    companion object
}
