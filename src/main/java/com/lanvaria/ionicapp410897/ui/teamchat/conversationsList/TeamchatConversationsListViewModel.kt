/*
 * Keeps the chat list screen's state in a StateFlow that starts as the loading state and is
 * replaced through the view-state factory after each fetch. Clicks become one-off fragment events
 * posted on LiveData. onResume loads the current user and the chats in viewModelScope, while the
 * two click handlers only post events.
 */
package com.lanvaria.ionicapp410897.ui.teamchat.conversationsList

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.data.TeamchatRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class TeamchatConversationsListViewModel @Inject constructor(
    private val viewStateFactory: TeamchatConversationsListViewStateFactory,
    private val eventFactory: TeamchatConversationsListFragmentEventFactory,
    private val teamchatRepo: TeamchatRepo,
    private val currentUserRepo: CurrentUserRepo,
    private val dataStoreWrapper: DataStoreWrapper,
) : ViewModel() {

    /**
     * update() builds each new state from the current one, so if a later load fails, the chats
     * from the last successful load stay shown with isError set.
     */
    private val viewState = MutableStateFlow(viewStateFactory.createLoadingViewState())
    val observableViewState: StateFlow<TeamchatConversationsListViewState> = viewState

    private val eventPublisher = MutableLiveData<FragmentUIEvent<TeamchatConversationsListFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<TeamchatConversationsListFragment>> = eventPublisher

    /**
     * Reloads the chats each time the list shows again, so read state and new chats are current;
     * only the first load shows the loading screen.
     */
    fun onResume() {
        viewModelScope.launch {
            // With no signed-in user the uid is empty, so the list treats the first member with a
            // non-empty uid as the other member.
            val currentUserUid = currentUserRepo.getUser()?.uid.orEmpty()
            when (val result = teamchatRepo.getConversations()) {
                is NetworkResult.Success -> viewState.update {
                    viewStateFactory.updateStateWithConversations(it, result.data, currentUserUid)
                }
                is NetworkResult.Error -> viewState.update { viewStateFactory.updateStateWithError(it) }
            }
        }
    }

    fun onConversationClicked(conversationUid: String) {
        // The value must be set on the main thread, as it is from UI callbacks, and LiveData keeps
        // only the latest event.
        eventPublisher.value = eventFactory.createOnConversationClickedEvent(conversationUid)
    }

    fun startNewDirectMessage() {
        eventPublisher.value = eventFactory.createOnNewTeamchatClickedEvent()
    }
}
