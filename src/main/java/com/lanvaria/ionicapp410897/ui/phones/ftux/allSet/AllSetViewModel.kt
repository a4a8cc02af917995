/*
 * Loads the current user's first name into view state when the view model is created and exposes
 * it as a StateFlow. closeFtux creates a voice lead only if freemium setup was started. It then
 * posts a navigation event on LiveData for the fragment to run.
 */
package com.lanvaria.ionicapp410897.ui.phones.ftux.allSet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.MarketoWrapper
import com.lanvaria.ionicapp410897.ui.phones.freemium.ftux.PhonesFreemiumSetupCache
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AllSetViewModel @Inject constructor(
    private val eventFactory: AllSetFragmentEventFactory,
    private val currentUserRepo: CurrentUserRepo,
    private val allSetVoiceViewStateFactory: AllSetVoiceViewStateFactory,
    private val marketoWrapper: MarketoWrapper,
    private val phonesFreemiumSetupCache: PhonesFreemiumSetupCache,
) : ViewModel() {
    private val _eventObservable = MutableLiveData<FragmentUIEvent<AllSetFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<AllSetFragment>> get() = _eventObservable
    private val viewState = MutableStateFlow(AllSetVoiceViewState())
    /**
     * WhileSubscribed(5000) keeps the shared upstream active for five seconds after the last
     * collector leaves, so a quick rotation does not restart it. The initial value is the state at
     * construction.
     */
    val observableViewState: StateFlow<AllSetVoiceViewState> = viewState.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        viewState.value
    )

    init {
        viewModelScope.launch {
            val user = currentUserRepo.getUser(false)

            viewState.update {
                // A missing user or first name gives an empty name, which matches the default
                // state.
                allSetVoiceViewStateFactory.updateStateWithName(it, user?.firstName ?: "")
            }
        }
    }

    fun closeFtux() {
        viewModelScope.launch {
            // The event is posted only after createVoiceLead returns; if it throws, no navigation
            // event is emitted.
            if (phonesFreemiumSetupCache.hasStartedPhonesFreemiumSetup) {
                marketoWrapper.createVoiceLead()
            }
            _eventObservable.value = eventFactory.createNavigateToCallsEvent()
        }
    }
}
