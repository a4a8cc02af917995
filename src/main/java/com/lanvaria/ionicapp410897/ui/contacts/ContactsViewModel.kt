/*
 * Holds the contacts screen state and turns user actions into state changes and navigation events.
 * Every change goes through viewState.update with a viewStateFactory method, so each step builds
 * from the state current at that moment. Contacts come from a cursor-paged request that starts in
 * init and continues through getNextPage or refreshContacts. Searches run as a single cancellable
 * job, and uploads are followed through checkForUploadingContacts. The isShowingAll flag is fixed
 * at creation and picks alphabetical order when true and newest-first order when false, for both
 * search and paging.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.MainActivityCallWarningBannerModel
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.search.SearchContactsSort
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.PaginationRequestWithCursor
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class ContactsViewModel @AssistedInject constructor(
    private val eventFactory: ContactsEventFactory,
    internal val viewStateFactory: ContactFragmentViewStateFactory,
    internal val contactsRepo: ContactsRepo,
    private val amplitudeWrapper: AmplitudeWrapper,
    @Assisted internal val isShowingAll: Boolean,
    private val locationManager: LocationManager,
    private val mainActivityCallWarningBannerModel: MainActivityCallWarningBannerModel
) : ViewModel() {

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(isShowingAll: Boolean): ContactsViewModel
    }

    companion object {
        /**
         * The returned factory ignores modelClass and always creates a ContactsViewModel cast to
         * T, so it must only be handed to a provider asking for this class.
         */
        fun provideFactory(
            assistedFactory: AssistedFactory,
            isShowingAll: Boolean
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return assistedFactory.create(isShowingAll) as T
            }
        }
    }

    /**
     * Events are published by assigning value, which LiveData only allows on the main thread; each
     * assignment replaces the previous event.
     */
    private val eventPublisher = MutableLiveData<FragmentUIEvent<Fragment>>()
    val eventObservable: LiveData<FragmentUIEvent<Fragment>> = eventPublisher

    internal val viewState = MutableStateFlow(viewStateFactory.createInitialState())

    /**
     * Read-only view of viewState; the upstream stays shared for 5 seconds after the last
     * collector leaves, so a quick configuration change does not restart it.
     */
    val observableModel: StateFlow<ContactFragmentViewState> = viewState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = viewState.value
    )

    private var searchJob: Job? = null
    /**
     * Cancelling the previous job means only the latest query can write results; typing "ab" then
     * "abc" quickly drops the "ab" request before it can overwrite the "abc" list. An empty query
     * makes no request and only resets the loading flags.
     */
    fun onSearchClicked(searchQuery: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (searchQuery.length > 0) {
                viewState.update {
                    viewStateFactory.updateStateWithLoadingSearch(it, true, false)
                }
                val sorted = if (isShowingAll) SearchContactsSort.Alphabetical else SearchContactsSort.Newest
                val result = contactsRepo.searchForContacts(searchQuery, null, sort = sorted)
                if (result is NetworkResult.Success) {
                    viewState.update {
                        viewStateFactory.updateStateWithLoadingSearch(it, false, true)
                    }
                    viewState.update {
                        viewStateFactory.updateStateWithSearchedContacts(it, result.data.items)
                    }
                } else if (result is NetworkResult.Error) {
                    viewState.update {
                        viewStateFactory.updateStateWithLoadingSearch(it, false, true)
                    }
                    viewState.update {
                        viewStateFactory.updateStateWithSearchedContacts(it, emptyList())
                    }
                }
            } else {
                viewState.update {
                    viewStateFactory.updateStateWithLoadingSearch(it, false, false)
                }
            }
        }
    }

    /**
     * The cursor starts at null and each request passes an empty query, which here serves as "all
     * contacts" in the chosen sort order.
     */
    private val requestForAllContacts = PaginationRequestWithCursor<String?, GeneralContactEntity>(
        null,
        onRequest = { cursor ->
            contactsRepo.searchForContacts(
                "",
                cursor,
                sort = if (isShowingAll) SearchContactsSort.Alphabetical else SearchContactsSort.Newest
            )
        },
        onLoadUpdated = { isLoading ->
            viewState.update {
                viewStateFactory.updateStateWithLoadingNextPage(it, isLoading)
            }
        },
        onError = { _ ->
            viewState.update {
                viewStateFactory.updateStateWithError(it)
            }
        },
        onSuccess = { items, _, _ ->
            if (items.isEmpty()) {
                viewState.update {
                    viewStateFactory.updateStateWithEndOfPagination(it)
                }
            }
            viewState.update {
                // Each page is appended after the contacts already held, so pages accumulate in
                // the order they arrive.
                viewStateFactory.updateStateWithContacts(it, contacts = it.contacts + items)
            }
        }
    )

    fun getNextPage() {
        viewModelScope.launch {
            requestForAllContacts.start()
        }
    }

    fun onContactClick(contact: GeneralContactEntity) {
        eventPublisher.value = eventFactory.createOnContactClickEvent(contact = contact)
    }

    fun onClickNewContactFab() {
        eventPublisher.value = eventFactory.createOnNewContactEvent()
    }

    /**
     * The event is published before tracking starts, so navigation does not wait on the location
     * lookup.
     */
    fun onAddContactsFromPhoneClicked() {
        eventPublisher.value = eventFactory.createOnAddContactsFromPhoneEvent()

        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                "contacts add contacts from your phone tapped",
                locationManager.getCurrentLocationUid()
            )
        }
    }

    fun onViewAllContactsClicked() {
        eventPublisher.value = eventFactory.createOnViewAllContactsEvent()
    }

    /**
     * The first page is requested before the analytics event, and tracking waits until start
     * returns. A separate coroutine collects the banner state for the whole ViewModel lifetime,
     * because collect only returns when that coroutine is cancelled.
     */
    init {
        viewModelScope.launch {
            requestForAllContacts.start()

            amplitudeWrapper.trackEvent(
                "navigation contacts selected",
                locationManager.getCurrentLocationUid()
            )
        }

        viewModelScope.launch {
            mainActivityCallWarningBannerModel.observableBannerState.collect { isShowing ->
                viewState.update {
                    viewStateFactory.updateStateWithCallWarningBannerVisibility(it, callWarningBannerIsVisible = isShowing)
                }
            }
        }
    }

    /**
     * Listening only begins when the repo reports an upload in progress; the count is read once
     * and reused for every state change that follows.
     */
    fun checkForUploadingContacts() {
        viewModelScope.launch {
            if (contactsRepo.isUploadingContacts()) {
                onContactsUploading(
                    count = contactsRepo.contactsUploadingCount()
                )
            }
        }
    }

    /**
     * Sets the uploading state right away, then suspends until the repo reports the uploaded
     * contacts. On success the new contacts go in front of the existing list, and the completion
     * state shows for 3 seconds before it is cleared. On error the state is cleared at once.
     */
    private fun onContactsUploading(count: Int) {
        viewState.update {
            viewStateFactory.updateStateWithUploadingCount(it, true, false, count)
        }
        viewModelScope.launch {
            val result = contactsRepo.listenForUploadedContacts()
            if (result is NetworkResult.Success) {
                viewState.update {
                    viewStateFactory.updateStateWithUploadingCount(it, false, true, count)
                }
                viewState.update {
                    viewStateFactory.updateStateWithContacts(it, result.data + it.contacts)
                }
                delay(3000)
                viewState.update {
                    viewStateFactory.updateStateWithUploadingCount(it, false, false, count)
                }
            } else if (result is NetworkResult.Error){
                viewState.update {
                    viewStateFactory.updateStateWithUploadingCount(it, false, false, count)
                }
            }
        }
    }

    /**
     * reset must run before start so that fetching starts again from the first cursor instead of
     * the last one.
     */
    fun refreshContacts() {
        viewModelScope.launch {
            requestForAllContacts.reset()
            requestForAllContacts.start()
        }
    }
    
}
