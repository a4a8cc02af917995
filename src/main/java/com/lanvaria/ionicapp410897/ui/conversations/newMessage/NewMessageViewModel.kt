/*
 * Drives the new-message screen. It keeps an immutable screen model in a state flow, and the model
 * factory rewrites that model on every change. One-off navigation events go out through LiveData.
 * onStart records the reviews flag once and starts a long-lived collection of recently viewed
 * conversations, which drops conversations outside the accessible locations and removes them from
 * the cache. Contact search moves the model through loading, results or an empty list, and each
 * click handler copies the current fromReviews flag into the event it publishes.
 */
package com.lanvaria.ionicapp410897.ui.conversations.newMessage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.common.dtos.SearchedContactV1
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.entities.ContactEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update

/** ViewModel for the |NewMessageFragment| fragment. */
class NewMessageViewModel @Inject constructor(
    private val contactsRepo: ContactsRepo,
    private val modelFactory: NewMessageScreenModelFactory,
    private val eventFactory: NewMessageFragmentEventFactory,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val locationManager: LocationManager,
    private val locationsRepo: LocationsRepo,
    private val conversationsRepo: ConversationsRepo,
) : ViewModel() {

    /**
     * Makes onStart a one-time setup for this ViewModel, so repeated calls neither reset the
     * reviews flag nor start a second collector.
     */
    private var hasStarted = false

    private val liveModel: MutableStateFlow<NewMessageFragmentModel> =
        MutableStateFlow(modelFactory.createInitialModel())

    /**
     * This exposes the same MutableStateFlow instance as liveModel, so anything holding it sees
     * every update and can also write to it.
     */
    val observableModel: MutableStateFlow<NewMessageFragmentModel> = liveModel

    private val eventPublisher: MutableLiveData<FragmentUIEvent<NewMessageFragment>> =
        MutableLiveData()
    val eventObservable: LiveData<FragmentUIEvent<NewMessageFragment>> = eventPublisher

    /** Runs only once; loads the recently viewed conversations of accessible locations. */
    fun onStart(isFromReviews: Boolean) {
        if (!hasStarted) {
            hasStarted = true

            liveModel.update { modelFactory.updateModelWithIsFromReviews(it, isFromReviews) }

            // The location uids are read once before collecting, so every later emission of recent
            // conversations is filtered against that same set.
            viewModelScope.launch {
                val locationUids = locationsRepo.searchAllLocationUids()
                conversationsRepo.recentlyViewedConversations.collect { flow ->
                    val filteredConversations = flow.mapNotNull {
                        // A conversation is kept only when its location uid is in the accessible
                        // set; every other entry is dropped from the model and deleted from the
                        // cache.
                        if (locationUids.contains(it.conversation.location?.uid)) {
                            it
                        } else {
                            // clear it from the cache
                            (it.conversation.id ?: it.conversation.uid)
                                ?.let {
                                    conversationsRepo.deleteCachedRecentConversation(it)
                                }
                            null
                        }
                    }

                    liveModel.update {
                        modelFactory.updateModelWithRecentConversations(
                            it,
                            filteredConversations,
                        )
                    }
                }
            }
        }
    }

    /** Search for contacts matching given search query. */
    fun searchContacts(searchQuery: String) {
        viewModelScope.launch {
            // A blank query such as spaces clears the results without calling the repository.
            if (searchQuery.isBlank()) {
                liveModel.update { modelFactory.updateModelWithContacts(it, listOf()) }
            } else {
                // The loading state is shown before the suspending search. Either the results or
                // the empty list in the catch then replaces it.
                liveModel.update { modelFactory.updateModelWithLoading(it) }
                try {
                    contactsRepo
                        .searchContactsV1(searchQuery)
                        .let { contacts ->
                            liveModel.update { modelFactory.updateModelWithContacts(it, contacts) }
                        }
                } catch (e: Exception) {
                    // Any failure shows an empty list instead, so the screen never stays in the
                    // loading state.
                    liveModel.update { modelFactory.updateModelWithContacts(it, listOf()) }
                }
            }
        }
    }

    /** Navigates to the selected conversation. */
    fun onConversationClick(
        conversationId: String?,
        conversationUid: String?,
        unread: Boolean = false,
    ) {
        // The event carries the reviews flag from the current model, so navigation can tell where
        // the screen was opened from.
        eventPublisher.value =
            eventFactory.createNavigateToConversationEvent(
                conversationId,
                conversationUid,
                liveModel.value.fromReviews,
            )
    }

    /** Called when the contact is selected. */
    fun onContactClick(contact: SearchedContactV1) {
        viewModelScope.launch {
            /**
             * Check for existing conversations from the contact. If exists, navigate to the
             * conversation with the ID; otherwise navigate to the new conversation.
             */
            val locationUid: String = locationManager.getCurrentLocationUid().orEmpty()
            // A conversation at the current location wins; otherwise the first entry's uid is
            // used. For example, with current location B and entries [A→c1, B→c2], the result is
            // c2; with only [A→c1], it is c1.
            val existingConversationUid =
                contact.conversationLocations
                    ?.find { it?.locationUid == locationUid }
                    ?.conversationUid ?: contact.conversationLocations?.firstOrNull()
                    ?.conversationUid
            // With no conversation uid found, a new contact entity is built from the search
            // result, tied to the current location uid.
            if (existingConversationUid == null) {
                eventPublisher.value =
                    eventFactory.createNavigateToNewConversationEvent(
                        ContactEntity.create(
                            fullName = contact.name,
                            email = contact.email,
                            phone = contact.phone,
                            locationUid = locationUid,
                        ),
                        liveModel.value.fromReviews,
                        )
            } else {
                // An existing conversation is opened by uid only, with no id.
                eventPublisher.value = eventFactory.createNavigateToConversationEvent(
                    null,
                    existingConversationUid,
                    liveModel.value.fromReviews,
                )
            }
        }
    }

    fun onClickNewContact(text: String) {
        // The analytics call runs in its own coroutine while the event is published right away, so
        // navigation does not wait for tracking.
        viewModelScope.launch {
            amplitudeWrapper.trackEvent("contacts new contact button selected", locationManager.getCurrentLocationUid())
        }
        eventPublisher.value = eventFactory.createOnClickEventNewContact(
            text, observableModel.value.fromReviews
        )
    }
}
