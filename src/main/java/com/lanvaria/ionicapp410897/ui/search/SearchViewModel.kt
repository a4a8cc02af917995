/*
 * Runs a search screen where one query starts two separate cursor-paged requests: a keyword search
 * over messages and a lookup of conversations by contact. Their loading flags, results and errors
 * are all written into the single viewState flow through stateFactory functions. observableModel
 * combines that state with the past-searches list read from the data store. onStart loads the last
 * selected tab and keeps collecting recently viewed conversations. searchText, the message filter
 * and the contact sort are shared state that the requests read only when a page is fetched, so
 * they must be set before a request restarts, and one-time UI actions go out through the LiveData
 * event channel.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter
import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel
import com.lanvaria.ionicapp410897.dto.conversations.ConversationItem
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.PaginationRequestWithCursor
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

class SearchViewModel @Inject constructor(
    val stateFactory: SearchFragmentStateFactory,
    private val eventFactory: SearchFragmentEventFactory,
    val conversationsRepo: ConversationsRepo,
    private val locationManager: LocationManager,
    private val dataStoreWrapper: DataStoreWrapper,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val locationsRepo: LocationsRepo
) : ViewModel() {
    /**
     * Makes onStart run only once, so repeated calls do not launch a second collector of recently
     * viewed conversations.
     */
    var hasStarted = false

    private val eventPublisher = MutableLiveData<FragmentUIEvent<SearchFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<SearchFragment>> = eventPublisher

    /**
     * A null stored value or one that fails to parse becomes an empty list. WhileSubscribed(5000)
     * keeps the upstream active for five seconds after the last subscriber leaves.
     */
    private val pastSearches: StateFlow<List<String>> = dataStoreWrapper
        .getStringListFlow(DataStoreWrapper.PAST_SEARCHES).map { storedListJson ->
            if (storedListJson == null) {
                emptyList()
            } else
                try {
                    val type = object : com.google.gson.reflect.TypeToken<List<String>>() {}.type
                    Gson().fromJson(storedListJson, type)
                } catch (e: Exception) {
                    emptyList<String>()
                }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    /**
     * Every change goes through update with a stateFactory function, which retries until its write
     * wins, so the coroutines running in parallel here do not overwrite each other's changes.
     */
    val viewState: MutableStateFlow<SearchFragmentViewState> =
        MutableStateFlow(SearchFragmentViewState())

    /**
     * The pastSearches field of viewState is always replaced by the flow's value. The starting
     * value is viewState.value, which holds the default past searches until the data store emits.
     */
    val observableModel: StateFlow<SearchFragmentViewState> = viewState.combine(
        pastSearches
    ) { viewState, pastSearches ->
        viewState.copy(pastSearches = pastSearches)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), viewState.value)

    private val generalContactById = mutableMapOf<String, GeneralContactEntity>()
    /**
     * Both onRequest lambdas read this when a page is requested, not when the request object is
     * built.
     */
    private var searchText = ""
    private val pageSize = 20

    /**
     * The cursor starts as null, which marks the first page. The filter and page size are read
     * again on each page fetch.
     */
    private val messagesPaginationRequest =
        PaginationRequestWithCursor<String?, SearchedMessageModel>(
            null,
            onRequest = { searchCursor ->
                conversationsRepo.searchConversations(
                    searchQuery = searchText,
                    cursor = searchCursor,
                    filter = viewState.value.messagesFilter,
                    pageSize = pageSize
                )
            },
            onLoadUpdated = { isLoading ->
                viewState.update {
                    stateFactory.updateStateWithMessagesLoading(
                        it,
                        isLoading
                    )
                }
            },
            onError = {
                viewState.update {
                    stateFactory.updateStateWithMessagesError(it)
                }
            },
            onSuccess = { messages, currentPageCursor, nextPageCursor ->
                viewState.update {
                    // A null currentPageCursor means the first page, so its results replace the
                    // list; later pages are appended. Paging ends when there is no next cursor or
                    // the page is short: 13 messages with a next cursor still ends it, because 13
                    // < 20.
                    stateFactory.updateStateWithMessages(
                        previousState = it,
                        messages = if (currentPageCursor == null) messages else it.messages + messages,
                        endOfPaginationReached =
                            nextPageCursor == null ||
                                    messages.size < pageSize,
                    )
                }
            }
        )

    /**
     * The location and contact sort are read again for every page. onSuccess ignores the current
     * cursor and leaves merging to updateStateWithMessagesSearchedByContact.
     */
    private val messagesBySearchingContactPaginationRequest =
        PaginationRequestWithCursor<String?, ConversationItem>(
            null,
            onRequest = { searchCursor ->
                conversationsRepo.getConversationsBySearchingContact(
                    searchText = searchText,
                    location = locationManager.getCurrentLocation(),
                    searchContactsSort = viewState.value.contactsSort,
                    cursor = searchCursor
                )
            },
            onLoadUpdated = { isLoading ->
                viewState.update { stateFactory.updateStateWithContactsLoading(it, isLoading) }
            },
            onError = {
                viewState.update { stateFactory.updateStateWithMessagesError(it) }
            },
            onSuccess = { conversations, _, nextPageCursor ->
                val messages = conversations.mapNotNull {
                    // Conversations without a lastItem are dropped by mapNotNull, and a missing
                    // contact identifier becomes "". Paging ends on a null next cursor or an empty
                    // page.
                    val channelUniqueIdentifier = it.contact?.channelUniqueIdentifier ?: ""
                    it.lastItem?.let { it1 ->
                        SearchedMessageModel(
                            uid = it1.uid,
                            text = it1.body ?: "",
                            name = it1.senderName,
                            channelUniqueIdentifier = channelUniqueIdentifier,
                            conversationUid = it.uid ?: "",
                            formattedDate = it1.publishDate,
                            avatarUrl = it1.user?.avatarUrl,
                            highlights = listOf(),
                            locationName = it.location?.name,
                        )
                    }
                }
                viewState.update {
                    stateFactory.updateStateWithMessagesSearchedByContact(
                        previousState = it,
                        contacts = messages,
                        endOfPaginationReached = nextPageCursor == null || conversations.isEmpty()
                    )
                }
            }
        )

    fun onStart() {
        if (hasStarted) return
        hasStarted = true
        viewModelScope.launch {
            // Falls back to the first tab when no index has been stored.
            val lastSelectedTab =
                dataStoreWrapper.getInt(DataStoreWrapper.LAST_SELECTED_SEARCH_TAB_INDEX) ?: 0
            viewState.update { stateFactory.updateStateWithKeywordSearch(it, lastSelectedTab) }
            // The accessible location UIDs are fetched once, before collecting starts. collect
            // suspends for as long as the flow stays active, so code placed after it would not run
            // until then.
            val accessibleLocationUIDs = locationsRepo.searchAllLocationUids()
            conversationsRepo.recentlyViewedConversations.collect { models ->
                // Recently viewed conversations from locations no longer accessible are dropped from the cache
                val recentlyViewed = models.mapNotNull { model ->
                    if (accessibleLocationUIDs.contains(model.conversation.location?.uid) == false) {
                        // A conversation whose location uid is null counts as inaccessible unless
                        // the UID list contains null. The cached entry is deleted by id, falling
                        // back to uid. If both are null, the conversation is left out of the
                        // result without being deleted.
                        conversationsRepo.deleteCachedRecentConversation(conversationIdOrUid = model.conversation.id ?: model.conversation.uid ?: return@mapNotNull null)
                        null
                    } else model
                }
                viewState.update { stateFactory.updateStateWithRecentlyViewedConversations(it, recentlyViewed) }
            }
        }
    }

    fun clearLatestSearch() {
        viewState.update { stateFactory.updateStateWithLatestSearch(it, null) }
    }

    fun search(query: String) {
        // A blank query, including whitespace only, leaves the state and any running requests
        // unchanged and only shows a toast.
        if (query.isBlank()) {
            eventPublisher.value = eventFactory.createShowBlankSearchToastEvent()
            return
        }
        // Old results are cleared before the new query is recorded, so the screen does not show
        // the previous query's results under the new text.
        viewState.update { stateFactory.updateStateWithClearContactsAndMessages(it) }
        viewState.update { stateFactory.updateStateWithLatestSearch(it, query) }
        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                "inbox search initiated", locationManager.getCurrentLocationUid(), JSONObject()
                    .put("search location", locationManager.getCurrentLocationUid())
            )
        }
        // Set before the request coroutines launch, so their onRequest calls send this query.
        searchText = query
        viewModelScope.launch {
            // reset followed by start restarts paging from the null cursor, so the first page
            // replaces the earlier results instead of being appended to them.
            messagesPaginationRequest.reset()
            messagesPaginationRequest.start()
        }
        viewModelScope.launch {
            messagesBySearchingContactPaginationRequest.reset()
            messagesBySearchingContactPaginationRequest.start()
        }
        viewModelScope.launch {
            saveSearch(query)
        }
    }

    fun fetchNextMessagesPage() {
        // Sets the loading flag before the coroutine runs, so a second call made before the fetch
        // begins returns at this guard. start is called without reset, so it continues the current
        // paging.
        if (viewState.value.messagesLoading) return

        viewState.update { stateFactory.updateStateWithMessagesLoading(it, loading = true) }
        viewModelScope.launch {
            messagesPaginationRequest.start()
        }
    }

    fun fetchNextContactsPage() {
        // Works the same way as fetchNextMessagesPage, but for the contact request and its own
        // loading flag.
        if (viewState.value.contactsLoading) return

        viewState.update { stateFactory.updateStateWithContactsLoading(it, loading = true) }
        viewModelScope.launch {
            messagesBySearchingContactPaginationRequest.start()
        }
    }

    fun onMessagesFilterChanged(filter: SearchMessagesFilter) {
        // Reselecting the current filter does nothing. The new filter is stored before the restart
        // because onRequest reads it from viewState. Only the message results are reloaded.
        if (filter == viewState.value.messagesFilter) return
        viewState.update { stateFactory.updateStateWithMessagesFilter(it, filter) }
        viewModelScope.launch {
            amplitudeWrapper.trackEvent("inbox search filter applied", locationManager.getCurrentLocationUid())
        }
        viewModelScope.launch {
            messagesPaginationRequest.reset()
            messagesPaginationRequest.start()
        }
    }

    fun onContactsSortChanged(sort: SearchContactsSort) {
        // Reselecting the current sort does nothing. The sort is stored first because onRequest
        // reads it from viewState. Only the contact results are reloaded.
        if (sort == viewState.value.contactsSort) return
        viewState.update { stateFactory.updateStateWithContactsSort(it, sort) }
        viewModelScope.launch {
            messagesBySearchingContactPaginationRequest.reset()
            messagesBySearchingContactPaginationRequest.start()
        }
    }

    /**
     * Keeps at most five past searches, newest first and without duplicates. For example,
     * ["a","b","c","d","e"] plus "c" gives ["c","a","b","d","e"], and plus "f" gives
     * ["f","a","b","c","d"]. Stored JSON that fails to parse starts over from an empty list.
     */
    private suspend fun saveSearch(pastSearch: String) {
        val currentSearches = dataStoreWrapper.getString(DataStoreWrapper.PAST_SEARCHES)

        if (currentSearches != null) {
            val searchesList = try {
                val type = object : com.google.gson.reflect.TypeToken<List<String>>() {}.type
                Gson().fromJson<List<String>>(currentSearches, type).toMutableList()
            } catch (e: Exception) {
                mutableListOf()
            }

            // Removing the query before inserting it moves a repeated query to the front instead
            // of listing it twice.
            searchesList.remove(pastSearch)

            searchesList.add(0, pastSearch)

            val updatedSearches = Gson().toJson(searchesList.take(5))
            dataStoreWrapper.saveString(DataStoreWrapper.PAST_SEARCHES, updatedSearches)
        } else {
            val updatedSearches = Gson().toJson(listOf(pastSearch))
            dataStoreWrapper.saveString(DataStoreWrapper.PAST_SEARCHES, updatedSearches)
        }
    }

    fun onConversationClicked(conversationId: String?, conversationUid: String?) {
        eventPublisher.value =
            eventFactory.createOnConversationClickEvent(conversationId, conversationUid)
    }

    /**
     * index is sent to analytics as the result's position. The click event is published at once,
     * without waiting for tracking.
     */
    fun onMessageClicked(messageUid: String?, conversationUid: String, index: Int) {
        viewModelScope.launch {
            amplitudeWrapper.trackEvent("inbox search result selected", locationManager.getCurrentLocationUid(), JSONObject()
                .put("result type", "Message keyword")
                .put("position", index))
        }
        eventPublisher.value =
            eventFactory.createOnMessageClickedEvent(messageUid, conversationUid)

    }

    fun setLastSelectedPage(index: Int) {
        viewModelScope.launch {
            // Index 0 is reported as "messages"; any other index is reported as "contacts".
            amplitudeWrapper.trackEvent("inbox search header selected", locationManager.getCurrentLocationUid(), JSONObject()
                .put("header", if (index == 0) "messages" else "contacts"))
        }
        viewModelScope.launch {
            // The state changes only after the save finishes, in the same coroutine.
            dataStoreWrapper.saveInt(DataStoreWrapper.LAST_SELECTED_SEARCH_TAB_INDEX, index)
            viewState.update { stateFactory.updateStateWithLastSelectedTabIndex(it, index) }
        }
    }
}
