/*
 * Drives the incoming-calls question screen. State starts with an empty organization name and yes
 * selected. A coroutine started at construction fills in the user's organization name, and the yes
 * and no clicks rewrite the choice through the state factory. Continue reads the current choice
 * and publishes a navigation event through LiveData for the fragment to run, while the view reads
 * state through a shared StateFlow.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.handleIncomingCalls

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HandleIncomingCallsViewModel @Inject constructor(
    private val eventFactory: FtuxPhonesHandleIncomingFragmentEventFactory,
    private val handleIncomingCallsStateFactory: HandleIncomingCallsStateFactory,
    private val currentUserRepo: CurrentUserRepo
) : ViewModel() {
    private val eventPublisher: MutableLiveData<FragmentUIEvent<FtuxPhonesHandleIncomingFragment>> = MutableLiveData()
    val eventObservable: LiveData<FragmentUIEvent<FtuxPhonesHandleIncomingFragment>> = eventPublisher
    private val viewState: MutableStateFlow<HandleIncomingCallsState> = MutableStateFlow(HandleIncomingCallsState())
    /**
     * Sharing keeps running for 5000 ms after the last collector leaves, so brief gaps in
     * observation do not stop it.
     */
    val observableViewState: StateFlow<HandleIncomingCallsState> = viewState.stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000), initialValue = viewState.value)

    init {
        viewModelScope.launch {
            val user = currentUserRepo.getUser()
            // update applies the change atomically, so the organization-name load and a click
            // happening at the same time do not overwrite each other.
            viewState.update {
                // A missing user gives an empty name, the same as the default state.
                handleIncomingCallsStateFactory.updateStateWithOrgName(it, user?.organizationName ?: "")
            }
        }
    }

    fun clickYes() {
        viewState.update { handleIncomingCallsStateFactory.updateStateWithYesSelected(it,  true) }
    }

    fun clickNo() {
        viewState.update { handleIncomingCallsStateFactory.updateStateWithYesSelected(it, false) }
    }

    fun onClickContinue() {
        // The choice is read when Continue is clicked, so it is true if no button was pressed.
        eventPublisher.value = eventFactory.createNavigateToExtensionEvent(viewState.value.yesSelected)
    }
}
