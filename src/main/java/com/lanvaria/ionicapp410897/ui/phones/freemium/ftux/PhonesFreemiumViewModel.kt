/*
 * Drives the freemium phones onboarding screen. Button taps update a step held in a state flow,
 * post one-off navigation events through LiveData, and log analytics events in coroutines.
 * Continue moves the state to step 1. Get started marks setup as started, fetches the user's
 * softphone devices, and then picks the next screen. The two permission flags are read only after
 * that fetch returns, so callers must set them beforehand.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.ftux

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhonesFreemiumViewModel @Inject constructor(
    private val stateFactory: PhonesFreemiumFtuxViewStateFactory,
    private val eventFactory: PhonesFreemiumFtuxEventFactory,
    private val phonesRepo: PhonesRepo,
    private val locationManager: LocationManager,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val phonesFreemiumSetupCache: PhonesFreemiumSetupCache,
) : ViewModel() {

    /**
     * Set from outside; when true, Get started sends the user to the notifications screen before
     * anything else.
     */
    var askNotificationPermission = false
    var askMicrophonePermission = false

    /**
     * Navigation is sent as events rather than state, so each tap yields exactly one posted event
     * for the fragment to consume.
     */
    private val _eventObservable = MutableLiveData<FragmentUIEvent<PhonesFreemiumFtuxFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<PhonesFreemiumFtuxFragment>> = _eventObservable

    private val _state = MutableStateFlow(PhonesFreemiumFtuxViewState())
    /**
     * Mirrors _state and keeps it shared for 5000 ms after the last collector stops; collectors
     * start from the current value.
     */
    val observableState: StateFlow<PhonesFreemiumFtuxViewState> =
        _state.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _state.value)

    /**
     * The back event is posted at once, while tracking waits on the location lookup in
     * viewModelScope.
     */
    fun onBackPressed() {
        _eventObservable.value = eventFactory.createNavigateBackEvent()
        viewModelScope.launch {
            amplitudeWrapper.trackEvent("phones freemium closed", locationManager.getCurrentLocationUid())
        }
    }

    fun onContinueClicked() {
        _state.update { previousState ->
            stateFactory.updateStateWithStep(previousState, step = 1)
        }
        viewModelScope.launch {
            amplitudeWrapper.trackEvent(
                "phones freemium welcome continue tapped",
                locationManager.getCurrentLocationUid()
            )
        }
    }

    fun onGetStartedClicked() {
        viewModelScope.launch {
            // Set before the fetch, so the flag stays true even when the request fails.
            phonesFreemiumSetupCache.hasStartedPhonesFreemiumSetup = true
            val phonesResult = phonesRepo.getUsersSoftphoneDevices()

            // Pending permissions come first; otherwise existing softphone devices skip the setup
            _eventObservable.value =
                when {
                    askNotificationPermission -> eventFactory.createNavigateToEnableNotificationsEvent()
                    askMicrophonePermission -> eventFactory.createNavigateToEnableAudioEvent()
                    // A failed or empty result falls through to setup; for example, a Success with
                    // two devices leads to all-set only when both permission flags are false.
                    phonesResult is NetworkResult.Success && phonesResult.data.isNotEmpty() ->
                        eventFactory.createNavigateToAllSetEvent()
                    else -> eventFactory.createNavigateToSetupEvent()
                }
        }
    }
}
