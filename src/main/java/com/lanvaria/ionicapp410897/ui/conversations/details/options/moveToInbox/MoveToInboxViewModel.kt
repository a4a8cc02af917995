/*
 * Runs the move-to-inbox screen. onCreate reads the conversation, location and inbox ids from the
 * arguments and loads the location's custom inboxes into a StateFlow through the state factory.
 * Clicking an inbox marks that row as loading and asks the conversations repo to move the
 * conversation. On success it posts a navigate-back event; on failure it rolls the rows back and
 * posts an error event. The flow holds what is drawn, while the LiveData carries one-shot commands
 * the fragment executes.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.moveToInbox

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.data.InboxesRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class MoveToInboxViewModel @Inject constructor(
    private val stateFactory: MoveToInboxStateFactory,
    private val eventFactory: MoveToInboxEventFactory,
    private val inboxesRepo: InboxesRepo,
    private val converstationsRepo: ConversationsRepo
) : ViewModel() {

    private val eventPublisher = MutableLiveData<FragmentUIEvent<MoveToInboxFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<MoveToInboxFragment>> = eventPublisher

    private val viewState = MutableStateFlow(stateFactory.createLoadingState())
    /**
     * Eager sharing starts collecting in viewModelScope at once, seeded with the loading state, so
     * observers always receive a current value.
     */
    val observableModel: StateFlow<MoveToInboxState> = viewState.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        viewState.value
    )

    /**
     * These are set only in onCreate, and inboxUid stays the originally selected inbox even after
     * a click.
     */
    private var locationUid: String? = null
    private var inboxUid: String? = null
    private var conversationId: String? = null
    private var conversationUid: String? = null

    fun onCreate(arguments: Bundle?) {
        conversationId = arguments?.getString("arg:conversationId")
        conversationUid = arguments?.getString("arg:conversationUid")
        locationUid = arguments?.getString("arg:locationUid")
        inboxUid = arguments?.getString("arg:inboxUid")
        fetchInboxes()
    }

    private fun fetchInboxes() {
        // Without a location uid nothing is fetched and the screen stays in its loading state.
        val locationUid = locationUid ?: return
        viewModelScope.launch {
            when (val result = inboxesRepo.getCustomInboxes(locationUid)) {
                is NetworkResult.Success -> {
                    viewState.update { previousState ->
                        stateFactory.updateStateWithInboxes(
                            previousState = previousState,
                            inboxes = result.data,
                            selectedInboxUid = inboxUid
                        )
                    }
                }
                is NetworkResult.Error -> {
                    viewState.update { previousState ->
                        stateFactory.updateStateWithError(
                            previousState = previousState,
                            error = result.exception
                        )
                    }
                }
            }
        }
    }

    fun onInboxClicked(newInboxUid: String) {
        // A click that comes before onCreate has supplied both ids is ignored, and the state does
        // not change.
        val conversationId = conversationId ?: return
        val conversationUid = conversationUid ?: return

        // The row shows loading before the request starts, so the wait is visible.
        viewState.update { previousState ->
            stateFactory.updateStateWithNewSelectedInbox(
                previousState = previousState,
                selectedInboxUid = newInboxUid
            )
        }

        viewModelScope.launch {
            when (
                converstationsRepo.updateConversation(
                    conversationId,
                    conversationUid,
                    inboxUid = newInboxUid
                )) {
                is NetworkResult.Success -> {
                    // postValue hands the event to the main thread for observers.
                    eventPublisher.postValue(eventFactory.createOnNavigateBackEvent())
                }
                is NetworkResult.Error -> {
                    // Passing null leaves the error flag false, so the rows revert to the earlier
                    // selection and the user is told through the error event instead.
                    viewState.update { previousState ->
                        stateFactory.updateStateWithError(previousState, null)
                    }
                    eventPublisher.postValue(eventFactory.createOnErrorEvent())
                }
            }
        }
    }
}
