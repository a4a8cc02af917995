package com.lanvaria.ionicapp410897.data.conversations

import com.google.common.annotations.VisibleForTesting
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.common.retrofit.GraphQLService
import com.lanvaria.ionicapp410897.common.retrofit.getErrorMessage
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItem
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemDto
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItemsResponse
import com.lanvaria.ionicapp410897.dto.conversations.ConversationsBySegmentV2Response
import com.lanvaria.ionicapp410897.entities.ConversationUiModel
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.network.NetworkResult.Error
import com.lanvaria.ionicapp410897.network.NetworkResult.Success
import com.lanvaria.ionicapp410897.network.queries.conversations.ConversationItemsQuery
import com.lanvaria.ionicapp410897.network.queries.conversations.GetConversationsBySearchingContactQuery
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ConversationsFilterType
import com.lanvaria.ionicapp410897.ui.search.SearchContactsSort
import com.lanvaria.ionicapp410897.utils.PaginationResult
import com.lanvaria.ionicapp410897.utils.ZonedDateParser
import com.lanvaria.ionicapp410897.utils.isUUID
import com.lanvaria.ionicapp410897.utils.toTimeAgo
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay

@Singleton
class ConversationsRepo @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val graphQLService: GraphQLService,
    private val localDataSource: ConversationsLocalDataSource,
    private val zonedDateParser: ZonedDateParser,
    private val resourcesProvider: ResourcesProvider,
    private val locationsRepo: LocationsRepo
) {

    private fun filterOutLocallyUpdatedConversations(filterType: ConversationsFilterType, conversations: List<ConversationUiModel>): List<ConversationUiModel> {
        return when(filterType) {
            ConversationsFilterType.OPEN -> {
                conversations.filterNot { conversation ->
                    val conversationId = conversation.uid
                    conversationId != null && localDataSource.conversationIsClosed(conversationId)
                }
            }
            ConversationsFilterType.CLOSED -> {
                conversations.filterNot { conversation ->
                    val conversationId = conversation.uid
                    conversationId != null && localDataSource.conversationIsOpen(conversationId)
                }
            }
            else -> {
                conversations
            }
        }
    }

    suspend fun getConversationsBySearchingContact(
        searchText: String?,
        location: LocationModel?,
        searchContactsSort: SearchContactsSort?,
        cursor: String?
    ): NetworkResult<PaginationResult<String, ConversationItem>> {
        return try {
            // Only Oldest maps to "FIRST"; null and every other sort fall back to "LAST".
            val ascOrDesc = if (searchContactsSort == SearchContactsSort.Oldest) { "FIRST" } else { "LAST" }
            val locationUids = getLocationUidsForConversationsBySegment(location)
            val (query, variables) = GetConversationsBySearchingContactQuery.get(cursor, searchText, locationUids, ascOrDesc)
            val (response, httpResponse) = graphQLService.postRequest(query, variables, ConversationsBySegmentV2Response::class.java)
            // lastItem is rebuilt so the list can show a relative time and the contact's name. A
            // null lastItem stays null, and a null publishDate leaves itemTimeAgo null.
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
                Success(PaginationResult(cursor = response.data?.conversationsBySegmentV2?.cursor, data = conversations))
            } ?: run {
                // The response arrived but had no conversations list, so the HTTP error message is
                // logged and a generic error is returned.
                logErrorWithMetadata("getConversationsForContactStatus() error: ${httpResponse.getErrorMessage()}")
                Error(Exception("null data"))
            }
        } catch (e: Exception) {
            // Parse failures of publishDate also land here, failing the whole page rather than one
            // row.
            logErrorWithMetadata("getConversationsForContactStatus() error", exception = e)
            Error(
                exception = e
            )
        }
    }

    @VisibleForTesting
    suspend fun getLocationUidsForConversationsBySegment(location: LocationModel?): List<String> {
        // Only the all-locations model triggers the polling below; any other location goes
        // straight to its own uid.
        return if (location?.isAllLocations() == true) {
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

            // The loop ends once the list is non-empty or after 11 waits of 500 ms (at most 5.5
            // s). The result comes from one more fresh call, so it can still be empty if every
            // poll was empty.
            locationsRepo.searchAllLocationUids()
        } else {
            // A null location sends a single-element list holding an empty uid, never an empty
            // list.
            listOf(location?.uid ?: "")
        }
    }
    suspend fun getConversationItems(conversationId: String?, cursor: String?, highlightedMessageUid: String?) : Triple<List<ConversationItemDto>?, String?, String?> {

        // Pages hold 20 items and are fetched in both directions around highlightedMessageUid when
        // it is given.
        val (query, variables) = ConversationItemsQuery.twoWayPagination(conversationId, highlightedMessageUid, cursor, 20)
        return graphQLService.reifiedPostRequest<ConversationItemsResponse>(
            query,
            variables,
            "ConversationsRepo.getConversationItems",
            mapOf(
                "conversation_id" to conversationId.takeIf { !conversationId.isUUID() },
                "conversation_uid" to conversationId.takeIf { conversationId.isUUID() },
            )
        ).run {
            // A null page yields a triple of three nulls.
            Triple(conversationItemsPage?.conversationItems, conversationItemsPage?.olderItemsCursor, conversationItemsPage?.newerItemsCursor)
        }
    }
}
