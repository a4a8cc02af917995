/*
 * Holds the scheduled-messages screen state in a StateFlow and sends one-off screen events through
 * LiveData. onStart runs its setup once, in order, in a single coroutine: it loads permissions,
 * then resolves location uids, then fetches the first page, so the fetch reads uids already stored
 * in the model. Each state change is made by passing the current model to stateFactory inside
 * update. Later pages reuse the stored uids and cursor, and a message click sets a flag that makes
 * the next onResume reload the list.
 */
package com.lanvaria.ionicapp410897.ui.scheduledMessages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.ScheduledMessageRepo
import com.lanvaria.ionicapp410897.data.permissions.PermissionsRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ScheduledMessagesViewModel @Inject constructor(
    private val stateFactory: ScheduledMessagesModelFactory,
    private val eventFactory: ScheduledMessagesEventFactory,
    private val scheduledMessageRepo: ScheduledMessageRepo,
    private val currentUserRepo: CurrentUserRepo,
    private val locationManager: LocationManager,
    private val locationsRepo: LocationsRepo,
    private val permissionsRepo: PermissionsRepo
) : ViewModel() {

    /**
     * Guards onStart so that repeated starts, such as after a configuration change, do not run the
     * setup again.
     */
    private var hasStarted = false
    var shouldUpdateConversationsOnResume = false

    private val liveModel = MutableStateFlow(ScheduledMessagesModel())
    val observableModel: StateFlow<ScheduledMessagesModel> = liveModel

    private val eventPublisher = MutableLiveData<FragmentUIEvent<ScheduledMessagesFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<ScheduledMessagesFragment>> = eventPublisher

    fun onStart() {
        if (hasStarted) return
        hasStarted = true
        viewModelScope.launch {
            fetchPermissions()
            initializeLocationData()
            fetchScheduledMessages()
        }
    }

    /**
     * A null permissions result counts as no permission, so the new-message button stays hidden.
     */
    suspend fun fetchPermissions() {
        val permissions = permissionsRepo.getUserPermissions()
        liveModel.update { model ->
            stateFactory.updateStateWithPermissions(
                model,
                showNewMessageButton = permissions?.canCreateNewConversations ?: false
            )
        }
    }

    /**
     * An all-locations selection expands to every uid from locationsRepo; any other case yields a
     * one-element list, even when no current location exists.
     */
    suspend fun initializeLocationData() {
        val currentLocation = locationManager.getCurrentLocation()
        val locationUids = when {
            currentLocation?.isAllLocations == true -> locationsRepo.searchAllLocationUids()
            else -> listOf(currentLocation?.uid ?: "")
        }
        liveModel.update { model ->
            stateFactory.updateStateWithLocationUids(model, locationUids)
        }
    }

    /**
     * A refresh keeps the full loading state off (loading = !isRefreshing), so a refresh after a
     * delete updates the list without a loading screen. The null cursor requests the first page,
     * and the extra true argument sets this call apart from the next-page call.
     */
    fun fetchScheduledMessages(isRefreshing: Boolean = false) {
        liveModel.update { model ->
            stateFactory.updateStateWithLoading(model, loading = !isRefreshing)
        }
        // The loading update runs at once, before the launch, while the request and its result or
        // error are applied later in the coroutine.
        viewModelScope.launch {
            try {
                val (scheduledMessages, nextPageKey) = scheduledMessageRepo.getPagedScheduledMessages(
                    liveModel.value.locationUids,
                    null
                )
                liveModel.update { model ->
                    stateFactory.updateStateWithScheduledMessages(
                        model,
                        scheduledMessages,
                        nextPageKey,
                        true
                    )
                }
            } catch (ex: Exception) {
                liveModel.update { model ->
                    stateFactory.updateStateWithError(model)
                }
            }
        }
    }

    /**
     * Reads the cursor saved by the previous page. A failure here marks the end of pagination
     * instead of showing the error state, so the items already loaded stay visible.
     */
    fun fetchNextPage() {
        liveModel.update { model ->
            stateFactory.updateStateWithLoadingNextPage(model)
        }
        viewModelScope.launch {
            try {
                val (scheduledMessages, nextPageKey) = scheduledMessageRepo.getPagedScheduledMessages(
                    liveModel.value.locationUids,
                    liveModel.value.nextCursor
                )
                liveModel.update { model ->
                    stateFactory.updateStateWithScheduledMessages(
                        model,
                        scheduledMessages,
                        nextPageKey
                    )
                }
            } catch (ex: Exception) {
                liveModel.update { model ->
                    stateFactory.updateStateWithEndOfPaginationReached(model)
                }
            }
        }
    }

    /**
     * A null uid is ignored. Otherwise the uid is passed to the factory to mark the message while
     * the user confirms the delete.
     */
    fun onDeleteScheduledMessage(messageUid: String?) {
        messageUid ?: return
        liveModel.update { model ->
            stateFactory.updateStateWithAddedScheduledMessages(model, messageUid)
        }
    }

    fun onScheduledMessageClicked(scheduledMessage: ScheduledMessageModel, conversationUid: String) {
        viewModelScope.launch {
            shouldUpdateConversationsOnResume = true
            // sentByCurrentUser is true only when the message's userUid equals the current user's
            // uid.
            eventPublisher.value = eventFactory.createOnScheduleMessagePressEvent(
                scheduledMessage = scheduledMessage,
                conversationUid = conversationUid,
                sentByCurrentUser = scheduledMessage.userUid == currentUserRepo.getUserUid()
            )
        }
    }

    fun onClickNewMessageFab() {
        eventPublisher.value = eventFactory.createOnNewMessageEvent()
    }

    fun onDeleteMessageConfirmed(messageUid: String?) {
        messageUid ?: return
        viewModelScope.launch {
            // An exception is treated the same as a false result from the repo.
            val success = try {
                scheduledMessageRepo.deleteScheduledMessage(messageUid)
            } catch (ex: Exception) {
                false
            }
            // On success the list is reloaded as a refresh. On failure the delete is rolled back
            // through the cancel path.
            if (success) {
                fetchScheduledMessages(isRefreshing = true)
            } else {
                onDeleteScheduledMessageCanceled(messageUid)
            }
        }
    }

    /**
     * Undoes the mark made by onDeleteScheduledMessage for this uid.
     */
    fun onDeleteScheduledMessageCanceled(messageUid: String?) {
        messageUid ?: return
        liveModel.update { model ->
            stateFactory.updateStateWithRemovedScheduledMessages(model, messageUid)
        }
    }

    fun onResume() {
        // The flag is cleared before the fetch, so each message click leads to exactly one reload
        // on resume.
        if (shouldUpdateConversationsOnResume) {
            shouldUpdateConversationsOnResume = false
            fetchScheduledMessages()
        }
    }
}
