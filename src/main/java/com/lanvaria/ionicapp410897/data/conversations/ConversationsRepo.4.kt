package com.lanvaria.ionicapp410897.data.conversations

import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.dto.conversations.ConversationByPhoneResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto
import com.lanvaria.ionicapp410897.dto.conversations.ConversationMediaResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationResponse
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationByPhoneQuery
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationMediaQuery
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationQuery
import com.lanvaria.ionicapp410897.ui.conversations.details.ComposerMediaState
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONObject

/**
 * One instance holds the media cache and paging state for every caller.
 */
@Singleton
class ConversationsRepo @Inject constructor(
    private val dataDogWrapper: DataDogWrapper,
    private val ioDispatcher: CoroutineDispatcher,
    private val graphQLService: GraphQLService
) {

    /**
     * Per-conversation media cache and pagination state.
     *
     * Cached media is returned immediately when available; otherwise media is fetched
     * page by page using GraphQL cursors, and the cursor and end-of-pages flag are kept
     * across calls.
     */
    private val conversationMediaCache = mutableMapOf<String, List<MediaModel>>()
    private val endOfMediaPaginationReachedMap = mutableMapOf<String, Boolean>()
    private val conversationMediaNextCursor = mutableMapOf<String, String?>()

    suspend fun getMediaForConversation(conversationIdOrUid: String): List<MediaModel> {
        // A cached list, even an empty one, is returned without a network request.
        conversationMediaCache[conversationIdOrUid]?.let { return it }
        try {
            val media = fetchAndCachePagedMedia(conversationIdOrUid, isRefreshing = true) ?: return emptyList()
            conversationMediaCache[conversationIdOrUid] = media
            return media
        }
        catch (e: Exception) {
            // Any failure gives an empty list and leaves the cache unset, so a later call retries.
            return emptyList()
        }
    }

    suspend fun fetchAndCachePagedMedia(
        conversationIdOrUid: String,
        isRefreshing: Boolean
    ): List<MediaModel>? {

        // Once the end is reached, a non-refreshing call returns the cache without a network
        // request. A refresh always queries again.
        if (!isRefreshing && endOfMediaPaginationReachedMap[conversationIdOrUid] == true) {
            return conversationMediaCache[conversationIdOrUid] ?: emptyList()
        }
        if (isRefreshing) {
            // Refreshing clears the cursor so the query starts from the first page.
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
        // The cursor is stored before the items are checked, so a missing page also clears it.
        conversationMediaNextCursor[conversationIdOrUid] = response.mediaItemsPage?.nextCursor
        val mediaDtos = response.mediaItemsPage?.mediaItems
        // A missing item list marks the end and returns null without touching the cache.
        // getMediaForConversation then returns an empty list and caches nothing, so its next call
        // fetches again.
        if (mediaDtos == null) {
            endOfMediaPaginationReachedMap[conversationIdOrUid] = true
            return null
        }
        // Null entries and items whose toModel() gives null are dropped, so the cache can hold
        // fewer items than the server sent.
        val newMediaModels = mediaDtos.mapNotNull { it?.toModel() }
        val updatedCache = if (isRefreshing) {
            newMediaModels
        } else {
            // A later page is placed ahead of the items already cached, so the list order is
            // newest page first, not the server order of earlier pages.
            newMediaModels + (conversationMediaCache[conversationIdOrUid] ?: emptyList())
        }
        conversationMediaCache[conversationIdOrUid] = updatedCache
        // The end is reached when a page is short or has no next cursor. With PAGE_SIZE 20, a page
        // of 12 items ends paging; 20 items plus a cursor allows another page. This uses the raw
        // item count, before null entries were dropped.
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
        // Throws if getById gives no variables.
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
        val (query, variables) = ConversationByPhoneQuery.get(phoneNumber, locationUid)
        val response = graphQLService.reifiedPostRequest<ConversationByPhoneResponse>(
            query,
            variables,
            "ConversationsRepo.GetConversationByPhone",
            emptyMap()
        )
        return response.conversationsByPhone?.toModel()
    }

    suspend fun sendMessageWithMedia(
        media: ComposerMediaState, senderName: String?,
        senderUserUid: String?, conversationId: String?, locationUid: String?,
        useShortLink: Boolean, recipientConversationUid: String?,
        recipientName: String?, subject: String?, lastClickedTemplateUid: String?
    ): NetworkResult<ConversationItemDto> {

        return try {

            when {
                // A local uri with a known file type takes precedence over an existing url.
                media.uri != null && media.fileType != null -> {
                    getPresignedUrlAndSend(
                        uri = media.uri,
                        fileType = media.fileType,
                        conversationId = conversationId,
                        senderName = senderName,
                        useShortLink = useShortLink,
                        locationUid = locationUid,
                        senderUserUid = senderUserUid ?: "",
                        recipientName = recipientName,
                        phoneNumber = "",
                        subject = subject,
                        recipientConversationUid = recipientConversationUid,
                        lastClickedTemplateUid = lastClickedTemplateUid
                    )
                }

                media.url != null -> {
                    sendS3MediaAsMessage(
                        phoneNumber = "",
                        recipientConversationUid = recipientConversationUid,
                        recipientName = recipientName,
                        subject = subject,
                        url = media.url,
                        senderName = senderName,
                        senderUserUid = senderUserUid ?: "",
                        contentType = "\"\"image/jpeg\"\"",
                        locationUid = locationUid,
                        lastClickedTemplateUid
                    )
                }

                else -> {
                    dataDogWrapper.logError("sendMessageWithMedia() error: Trying to send media without URI neither URL")
                    NetworkResult.Error(Exception("sendMessageWithMedia - Trying to send media without URI neither URL"))
                }
            }
        } catch (e: Exception) {
            dataDogWrapper.logError("sendMessageWithMedia() error: $e")
            NetworkResult.Error(e)
        }
    }
    companion object {
        /**
         * Used both as the requested page size and to detect the last page.
         */
        private const val PAGE_SIZE = 20
    }
}
