package com.lanvaria.ionicapp410897.data.conversations

import com.google.gson.Gson
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsDao
import com.lanvaria.ionicapp410897.data.conversations.daos.ConversationsWithFailedMessageDao
import com.lanvaria.ionicapp410897.data.conversations.daos.MessagesDao
import com.lanvaria.ionicapp410897.data.conversations.daos.RecentConversationsDao
import com.lanvaria.ionicapp410897.domain.conversations.GetDateBoundsFromFilterUseCase
import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter
import com.lanvaria.ionicapp410897.domain.conversations.SearchedConversationItemToMessageModelUseCase
import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel
import com.lanvaria.ionicapp410897.dto.conversations.ConversationsUnPaginatedResponse
import com.lanvaria.ionicapp410897.dto.conversations.SearchConversationItemsResponse
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.mutations.conversations.SearchConversationItemsQuery
import com.lanvaria.ionicapp410897.network.mutations.conversations.TransferConversationLocationMutation
import com.lanvaria.ionicapp410897.utils.PaginationResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withContext

@Singleton
class ConversationsRepo @Inject constructor(
    private val dataDogWrapper: DataDogWrapper,
    private val graphQLService: GraphQLService,
    private val ioDispatcher: CoroutineDispatcher,
    private val conversationsDao: ConversationsDao,
    private val recentConversationDao: RecentConversationsDao,
    private val messagesDao: MessagesDao,
    private val conversationsWithFailedMessageDao: ConversationsWithFailedMessageDao,
    private val getDateBoundsFromFilter: GetDateBoundsFromFilterUseCase,
    private val searchedConversationItemToMessageModel: SearchedConversationItemToMessageModelUseCase
) {

    /**
     * Keyed by conversation id. It is emptied by clearData().
     */
    private val conversationMediaCache: MutableMap<String, List<MediaModel>> = mutableMapOf()

    // To keep track of the fact that endOfMedia is reached for each conversation.
    private val endOfMediaPaginationReachedMap: MutableMap<String, Boolean> = mutableMapOf()

    val recentlyViewedConversations: Flow<List<RecentlyViewedConversationModel>> =
        recentConversationDao.getAll()
            .mapNotNull { items ->
                items.map {
                    // Keeps only the last MAX_NUM_RECENT_CONVERSATIONS entries in the order the
                    // DAO emits them. If the limit were 5 and 8 rows were stored, rows 4 to 8
                    // would be kept.
                    RecentlyViewedConversationModel(it.conversationUid, it.recipient)
                }.takeLast(MAX_NUM_RECENT_CONVERSATIONS)
            }

    suspend fun updateConversationWithAssignedUser(
        conversationId: String,
        userId: String
    ): NetworkResult<Boolean> {
        // The work runs on ioDispatcher. The repo itself is handed to the block so it can reach
        // the repo's dependencies.
        return withContext(ioDispatcher) {
            updateConversationWithAssignedUserBlock(
                conversationId,
                userId,
                this@ConversationsRepo
            )
        }
    }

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
            // A body that is not a String throws here. So does a null parse result, through the
            // elvis. Both are caught below and returned as NetworkResult.Error.
            val response = Gson().fromJson(result.body() as String, ConversationsUnPaginatedResponse::class.java)
                ?: throw Exception("null data from updateConversationWithLocation mutation\n${getErrorMessage(result)}")

            // Null conversations and items whose toModel() returns null are dropped. The success
            // list can therefore be shorter than the server's list, or empty.
            response.data?.conversations?.let { conversations ->
                val conversationItems = conversations.mapNotNull { it?.toModel() }
                NetworkResult.Success(conversationItems)
            } ?: throw Exception("null data from updateConversationWithLocation mutation\n${getErrorMessage(result)}")

        } catch (e: Exception) {
            // Every failure in this method ends here. Callers always get a NetworkResult and never
            // an exception.
            dataDogWrapper.logError("updateConversationWithLocation() error", e)
            NetworkResult.Error(e)
        }
    }

    suspend fun searchConversations(
        searchQuery: String,
        cursor: String,
        filter: SearchMessagesFilter,
        pageSize: Int = 20
    ): NetworkResult<PaginationResult<String, SearchedMessageModel>> {
        return try {
            val (dateRangeStart, dateRangeEnd) = getDateBoundsFromFilter(filter)

            val (mutation, variables) = SearchConversationItemsQuery.get(
                searchQuery = searchQuery,
                dateRangeStart = dateRangeStart,
                dateRangeEnd = dateRangeEnd,
                cursor = cursor,
                limit = pageSize
            )
            val result = graphQLService.postRequest(mutation, variables)
            // If Gson returns null, the response.data access below throws, and the catch block
            // turns that into an Error.
            val response = Gson().fromJson(result.body() as String, SearchConversationItemsResponse::class.java)

            response.data?.searchConversationItems?.resources?.let { items ->
                val nextCursor = response.data.searchConversationItems.nextCursor
                val messageModels =
                    items.mapNotNull { conversationItem ->
                        searchedConversationItemToMessageModel(
                            conversationItem
                        )
                    }
                // nextCursor is passed through unchanged so the caller can request the following
                // page.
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
     * In-memory media state is reset together with all four tables so no conversation data
     * outlives the clear.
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
     * Deleting from both tables also removes the entry from recentlyViewedConversations, which is
     * driven by recentConversationDao.
     */
    suspend fun deleteCachedRecentConversation(conversationIdOrUid: String) {
        conversationsDao.deleteByUid(conversationIdOrUid)
        recentConversationDao.deleteByUid(conversationIdOrUid)
    }
}
