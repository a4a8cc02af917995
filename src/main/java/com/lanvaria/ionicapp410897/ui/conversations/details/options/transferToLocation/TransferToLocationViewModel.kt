/*
 * Drives the screen that moves a conversation to another location. onCreate stores the
 * conversation id and the preselected location uid, then loads the locations a conversation can be
 * transferred to. onLocationClicked marks the choice and sends it to the conversations repository.
 * Screen state lives in one MutableStateFlow that is changed only through compare-and-set retry
 * loops, while one-off navigation and error signals go out through a LiveData of fragment events.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.transferToLocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class TransferToLocationViewModel @Inject constructor(
    private val stateFactory: TransferToLocationStateFactory,
    private val eventFactory: TransferToLocationEventFactory,
    private val locationsRepo: LocationsRepo,
    private val conversationsRepo: ConversationsRepo
) : ViewModel() {

    /**
     * Both ids are set only by onCreate; while conversationId is null, onLocationClicked returns
     * without doing anything.
     */
    private var conversationId: String? = null
    private var locationUid: String? = null

    private val eventPublisher: MutableLiveData<FragmentUIEvent<TransferToLocationFragment>> =
        MutableLiveData()
    val eventObservable: LiveData<FragmentUIEvent<TransferToLocationFragment>> = eventPublisher

    private val viewState: MutableStateFlow<TransferToLocationViewState> =
        MutableStateFlow(stateFactory.createInitialState())
    /**
     * Shares viewState eagerly in viewModelScope, so collectors get the current state at once,
     * starting from the factory's initial state.
     */
    val observableModel: StateFlow<TransferToLocationViewState> = viewState.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = viewState.value
    )

    fun onCreate(conversationId: String?, locationUid: String?) {
        this.conversationId = conversationId
        this.locationUid = locationUid
        fetchMoreLocations()
    }

    fun fetchMoreLocations() {
        // Skips a new load while the state already has isLoading set from an earlier call.
        if (viewState.value.isLoading) return

        viewModelScope.launch {
            try {
                // Retries until no other writer changed the state between the read and the write;
                // compareAndSet compares by equals, so an equal data-class copy also counts as
                // unchanged.
                do {
                    val currentState = viewState.value
                    var newState = currentState.copy(isLoading = true)
                } while (!viewState.compareAndSet(currentState, newState))

                // An exception thrown here or by the state factory goes to the catch below.
                val locations = locationsRepo.getAllLocationsForTransfer()

                do {
                    val currentState = viewState.value
                    // Passes the stored locationUid so the preselected location can be marked in
                    // the new list.
                    val newState = stateFactory.updateStateWithLocations(
                        previousState = currentState,
                        locations = locations,
                        selectedLocationUid = locationUid
                    )
                } while (!viewState.compareAndSet(
                        expect = currentState,
                        update = newState
                    )
                )
            } catch (ex: Exception) {
                // Only the error flag changes here; every other field, isLoading included, is kept
                // as it was.
                do {
                    val currentState = viewState.value
                    var newState = currentState.copy(error = true)
                } while (!viewState.compareAndSet(currentState, newState))
                Timber.tag("TransferToLocationViewModel").e(ex)
            }
        }
    }

    fun onLocationClicked(uid: String) {
        val conversationId = this.conversationId ?: return

        // Marks the tapped location in state at once, before the server answers.
        do {
            val currentState = viewState.value
            val newState = stateFactory.updateStateWithNewSelectedLocation(
                previousState = currentState,
                selectedLocationUid = uid
            )
        } while (!viewState.compareAndSet(
                expect = currentState,
                update = newState
            )
        )

        viewModelScope.launch {
            when (val result =
                conversationsRepo.updateConversationWithLocation(conversationId, uid)) {
                is NetworkResult.Success -> {
                    // The cached recent conversation is dropped only after the server accepts the
                    // change. postValue hands the event to the main thread, and if several values
                    // are posted before delivery, only the last is seen.
                    conversationsRepo.deleteCachedRecentConversation(conversationId)
                    eventPublisher.postValue(eventFactory.createOnNavigateBackEvent())
                }
                is NetworkResult.Error -> {
                    do {
                        val currentState = viewState.value
                        // Passes null as the error value; how the selection from the earlier
                        // update is treated is up to the factory.
                        val newState = stateFactory.updateStateWithError(
                            previousState = currentState,
                            error = null
                        )
                    } while (!viewState.compareAndSet(
                            expect = currentState,
                            update = newState
                        )
                    )

                    eventPublisher.postValue(eventFactory.createOnErrorEvent())
                }
            }
        }
    }
}
