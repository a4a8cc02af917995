/*
 * Backs a screen for choosing which user a conversation is assigned to, or for unassigning it.
 * onCreate reads the conversation id, the current assignee and the location from the arguments,
 * stores the first two in the view state and starts loading users page by page. Every view-state
 * change goes through AssignToFragmentStateFactory into a MutableStateFlow, while one-shot
 * navigation events go out through LiveData. Assigning and unassigning first set a loading state
 * and then call ConversationsRepo. On success they log an analytics event and navigate back, and
 * on error they move to an error state. A text search makes its own unpaged request, then calls
 * start and reset on the shared paginator.
 */
package com.lanvaria.ionicapp410897.ui.conversations.details.options.assignTo

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.data.UsersRepo
import com.lanvaria.ionicapp410897.data.conversations.ConversationsRepo
import com.lanvaria.ionicapp410897.domain.UserItem
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.LocationConfiguration
import com.lanvaria.ionicapp410897.utils.PaginationRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AssignToViewModel @Inject constructor(
    private val usersRepo: UsersRepo,
    private val stateFactory: AssignToFragmentStateFactory,
    private val conversationsRepo: ConversationsRepo,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val eventFactory: AssignToEventFactory
) : ViewModel() {

    /**
     * Stays null until onCreate runs, and the paging lambda reads it at request time, so any
     * request made before onCreate passes a null location.
     */
    private var locationUid: String? = null
    private val eventPublisher: MutableLiveData<FragmentUIEvent<AssignToFragment>> = MutableLiveData()

    val eventObservable: LiveData<FragmentUIEvent<AssignToFragment>>
        get() = eventPublisher

    // -------------------------------------------------------------------------------
    // view state endregion
    // -------------------------------------------------------------------------------
    private val viewState = MutableStateFlow(stateFactory.createLoadingState())
    /**
     * Eagerly shares the flow from creation and seeds it with the current value, so collectors see
     * the loading state first.
     */
    val observableModel: StateFlow<AssignToFragmentViewState> = viewState.stateIn(viewModelScope, SharingStarted.Eagerly, viewState.value)

    // -------------------------------------------------------------------------------
    // network requests calls endregion
    // -------------------------------------------------------------------------------
    private val requestForSearchUsers =
        PaginationRequest<Int, UserItem>(
            initialKey = 0,
            getNextKey = { currentPage: Int -> currentPage + 1 },
            onRequest = { currentPage: Int ->
                usersRepo.searchUsers(
                    querySearch = "",
                    locationUid = locationUid,
                    pageSize = LocationConfiguration.MAX_PER_PAGE.size,
                    page = currentPage
                )
            },
            onLoadUpdated = {
                viewState.update { currState -> stateFactory.updateStateWithLoadingNextPage(currState, it) }
            },
            onError = {
                viewState.update { currState -> stateFactory.updateStateWithError(currState, currState.assignedUserUid) }
            },
            onSuccess = { result: List<UserItem>, _: Int ->
                if (result.isEmpty()) {
                    // The users update below still runs for an empty page, after the end of
                    // pagination is flagged.
                    viewState.update { currState -> stateFactory.updateStateWithEndOfPagination(currState, true) }
                }
                viewState.update { currState -> stateFactory.updateStateWithUsers(currState, result, true) }
            }
        )

    private fun requestUsers() {
        // Each call launches a new coroutine that runs one step of the paginator.
        viewModelScope.launch { requestForSearchUsers.start() }
    }

    // -------------------------------------------------------------------------------
    // public interface endregion
    // -------------------------------------------------------------------------------
    fun onCreate(args: Bundle?) {
        // A missing bundle or missing key gives an empty string for both ids, while locationUid
        // keeps null.
        val conversationId = args?.getString("arg:conversationIdKey") ?: ""
        val assignedUserUid = args?.getString("arg:assignedUserUid") ?: ""
        locationUid = args?.getString("arg:locationUid")
        // The assignee has to be in the state before any click, because onUserToAssignClicked
        // compares against it.
        viewState.update { currState -> stateFactory.updateStateWithAssignedUserUidConversationId(currState, assignedUserUid, conversationId) }
        requestUsers()
    }

    fun onUserToAssignClicked(userUid: String, conversationId: String) {
        viewModelScope.launch {
            // Picking the user who is already assigned makes no network call and only navigates
            // back.
            if (userUid == viewState.value.assignedUserUid) {
                eventPublisher.value = eventFactory.createOnNavigateBackEvent()
                return@launch
            }

            // The clicked user's uid is marked as loading while the repository call is in flight.
            viewState.update { currState -> stateFactory.updateStateWithLoadingAssignee(currState, userUid) }
            val result = conversationsRepo.updateConversationWithAssignedUser(conversationId, userUid)
            if (result is NetworkResult.Success) {
                amplitudeWrapper.trackEvent("messenger inbox conversation reassigned", locationUid)
                eventPublisher.value = eventFactory.createOnNavigateBackEvent()
            } else if (result is NetworkResult.Error) {
                // The error state is built with the clicked uid, not the original assignee.
                viewState.update { currState -> stateFactory.updateStateWithError(currState, userUid) }
            }
        }
    }

    fun onUnassignClicked(previousAssignedUser: String, conversationId: String) {
        viewModelScope.launch {
            // There is no new user to mark, so the loading state reuses the previous assignee's
            // uid.
            viewState.update { currState -> stateFactory.updateStateWithLoadingAssignee(currState, previousAssignedUser) }
            val result = conversationsRepo.updateConversationWithUnassignedUser(conversationId)
            if (result is NetworkResult.Success) {
                amplitudeWrapper.trackEvent("messenger inbox unassigned conversation list selected", locationUid)
                // setValue must run on the main thread, and it does here because viewModelScope
                // dispatches on Main.
                eventPublisher.setValue(eventFactory.createOnNavigateBackEvent())
            } else if (result is NetworkResult.Error) {
                viewState.update { currState -> stateFactory.updateStateWithError(currState, previousAssignedUser) }
            }
        }
    }

    fun newContactSearchCall(searchText: String) {
        viewModelScope.launch {
            // No page is passed, so the repository's default page is used for the search results.
            val result = usersRepo.searchUsers(
                querySearch = searchText,
                locationUid = locationUid,
                pageSize = LocationConfiguration.MAX_PER_PAGE.size
            )
            // start pagination again
            requestForSearchUsers.start()
            if (result is NetworkResult.Success) {
                // Search results are pushed with false as the third argument, while paged results
                // push true.
                viewState.update { currState -> stateFactory.updateStateWithUsers(currState, result.data, false) }
            } else if (result is NetworkResult.Error) {
                // An error still updates the state, but with an empty user list.
                viewState.update { currState -> stateFactory.updateStateWithUsers(currState, emptyList(), false) }
            }
            // reset when done
            requestForSearchUsers.reset()
        }
    }

    /**
     * Called by the view for each further page; with getNextKey the page keys run 0, 1, 2 and so
     * on.
     */
    fun fetchNextPage() {
        viewModelScope.launch {
            requestForSearchUsers.start()
        }
    }
}
