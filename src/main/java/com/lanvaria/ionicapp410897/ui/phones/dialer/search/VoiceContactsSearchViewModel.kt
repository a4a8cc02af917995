/*
 * Holds the voice dialer's contact search state in a StateFlow that is only ever replaced through
 * the injected model factory, and publishes one-off click events through LiveData. On its first
 * call, onStart begins collecting recently viewed conversations, which are filtered by accessible
 * location and exposed as a short list of phone contacts. Typing only stores the text. onSearch
 * either resets to the default list for blank text or marks the model as searching and calls
 * searchContacts. searchContacts queries the contacts repo with the current text and cursor, then
 * writes results or an error state back, and paging reuses it.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.ChannelType
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class VoiceContactsSearchViewModel @Inject constructor(
    private val modelFactory: VoiceContactsSearchModelFactory,
    private val eventFactory: VoiceContactsSearchFragmentEventFactory,
    private val conversationsRepo: ConversationsRepo,
    private val contactsRepo: ContactsRepo,
    private val locationsRepo: LocationsRepo
) : ViewModel() {

    /**
     * Set on the first onStart so later lifecycle starts don't launch a second collector on the
     * same recent-conversations flow.
     */
    private var hasStarted: Boolean = false

    private val mutableModel = MutableStateFlow(modelFactory.createInitialState())
    val observableModel: StateFlow<VoiceContactsSearchModel> = mutableModel

    private val eventPublisher = MutableLiveData<FragmentUIEvent<VoiceContactsSearchFragment>>()
    val observableEvents: LiveData<FragmentUIEvent<VoiceContactsSearchFragment>> = eventPublisher

    private val liveRecentConversations = MutableStateFlow<List<PhonesContactModel>>(emptyList())
    val observableRecentConversations: StateFlow<List<PhonesContactModel>> = liveRecentConversations

    fun onStart() {
        if (hasStarted) return
        hasStarted = true

        observeRecentConversations()
    }

    fun observeRecentConversations() {
        viewModelScope.launch {
            // Fetched once when the collector starts, so every later emission is checked against
            // this same set of location UIDs.
            val accessibleLocationUIDs = locationsRepo.searchAllLocationUids()

            conversationsRepo.recentlyViewedConversations
                .collect { recentConversations ->
                    // Conversations from locations that are no longer accessible are dropped from the cache
                    val filtered = recentConversations.mapNotNull { recentConvo ->
                        when (recentConvo.conversation.location?.uid) {
                            in accessibleLocationUIDs -> recentConvo

                            else -> {
                                (recentConvo.conversation.id ?: recentConvo.conversation.uid)?.let {
                                    // The cache entry is deleted by id, falling back to uid.
                                    conversationsRepo.deleteCachedRecentConversation(it)
                                }
                                // Returning null drops the entry even when both id and uid are
                                // null and nothing could be deleted.
                                null
                            }
                        }
                    }
                        .takeWhile { it.conversation.channelType == ChannelType.PHONE }
                        .map {
                            // takeWhile stops at the first non-phone conversation, so only the
                            // leading run of phone items survives. For example, phone, phone, then
                            // a non-phone item and another phone yields two. uid is left empty,
                            // and a null name or number becomes an empty string.
                            PhonesContactModel(
                                uid = "",
                                name = it.conversation.name.orEmpty(),
                                phoneNumber = it.conversation.phoneNumber.orEmpty()
                            )
                        }
                        .take(5)

                    // Replaces the whole list on each emission, so observers see at most five
                    // entries.
                    liveRecentConversations.update { filtered }
                }
        }
    }

    fun onSearchTextChanged(updatedSearchText: String) {
        // Only stores the text. No request is made until onSearch or onFetchNextPage runs.
        mutableModel.update { currState ->
            modelFactory.updateStateWithSearchText(
                currentState = currState,
                updatedSearchText = updatedSearchText
            )
        }
    }

    fun onSearch() {
        // Whitespace-only text counts as blank, so it resets the list instead of querying.
        if (mutableModel.value.searchText.isBlank()) {
            // If nothing was searched for, the list shown should be the default type list
            mutableModel.update { currState ->
                modelFactory.updateStateWithClearedSearch(currentState = currState)
            }
        } else {
            // The searching flag is set before the request so the UI can show progress while
            // searchContacts runs.
            mutableModel.update { currState ->
                modelFactory.updateStateWithIsSearching(
                    currentState = currState,
                    isSearching = true
                )
            }
            searchContacts()
        }
    }

    fun onFetchNextPage() {
        // Reuses searchContacts, which reads the cursor already stored in the model to request the
        // following page.
        mutableModel.update { currState ->
            modelFactory.updateStateWithLoadingNextPage(
                currentState = currState,
                loadingPage = true
            )
        }
        searchContacts()
    }

    //region Adapter Callbacks
    fun onContactClicked(contact: PhonesContactModel) {
        // Assigning value dispatches immediately and must happen on the main thread.
        eventPublisher.value = eventFactory.createContactClickedEvent(contact = contact)
    }
    //endregion

    fun searchContacts() {
        viewModelScope.launch {
            try {
                // The text and cursor are read once when the request starts. The response is then
                // applied to whatever state is current when it arrives.
                val pagingModel = mutableModel.value

                val response = contactsRepo.searchPhonesContacts(
                    search = pagingModel.searchText,
                    cursor = pagingModel.cursor
                )

                // Any result other than Success, with no detail inspected, leads to the same error
                // state.
                if (response is NetworkResult.Success) {
                    mutableModel.update { currState ->
                        modelFactory.updateStateWithSearchResults(
                            currentState = currState,
                            searchResults = response.data.items,
                            nextCursor = response.data.nextCursor
                        )
                    }
                } else {
                    // TODO: Show error UI
                    mutableModel.update { // Let UI know error occurred
                        modelFactory.updateStateWithSearchedContactsError(currentState = it)
                    }
                }
            } catch (e: Exception) {
                // TODO: Show error UI
                mutableModel.update { // Let UI know error occurred
                    // A thrown exception produces the same error state as a failed result, so the
                    // UI can't tell them apart.
                    modelFactory.updateStateWithSearchedContactsError(currentState = it)
                }
            }
        }
    }
}
