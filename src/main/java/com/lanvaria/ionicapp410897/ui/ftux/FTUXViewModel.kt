/*
 * Drives the first-run screen: onStart runs once and launches two independent coroutines in
 * viewModelScope. One reads a stored flag and logs a first-launch analytics event when it is not
 * true. The other tries auto sign-in and either publishes a log-in event through eventObservable
 * or clears the loading flag in observableState.
 */
package com.lanvaria.ionicapp410897.ui.ftux

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataStoreWrapper
import com.lanvaria.ionicapp410897.ui.auth.AuthRepo
import com.lanvaria.ionicapp410897.utils.CommonEventFactory
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FTUXViewModel @Inject constructor(
    private val amplitudeWrapper: AmplitudeWrapper,
    private val stateFactory: FTUXViewStateFactory,
    private val authRepo: AuthRepo,
    private val dataStoreWrapper: DataStoreWrapper,
    private val eventFactory: CommonEventFactory
) : ViewModel() {

    private val eventPublisher = MutableLiveData<FragmentUIEvent<Fragment>>()
    /**
     * Guards onStart so that the launch logging and auto sign-in run once per view model instance,
     * although outside code can reset it because it is a public var.
     */
    var hasStarted = false
    val eventObservable: LiveData<FragmentUIEvent<Fragment>> = eventPublisher

    /**
     * Starts with isLoading true, so the screen shows loading until auto sign-in fails.
     */
    private val viewState = MutableStateFlow(FTUXViewState())
    val observableState: StateFlow<FTUXViewState> = viewState

    public fun onStart() {
        if (hasStarted) return
        hasStarted = true
        logFirstTimeAppLaunchEvent()
        tryAutoSignIn()
    }

    private fun logFirstTimeAppLaunchEvent() {
        viewModelScope.launch {
            val hasLaunchedBefore = dataStoreWrapper
                .getBoolean(DataStoreWrapper.HAS_LAUNCHED_APP_BEFORE)

            // Comparing with "!= true" treats a null result the same as false, so a missing stored
            // value counts as a first launch.
            if (hasLaunchedBefore != true) {
                amplitudeWrapper.trackEvent("first time app launch", null)
            }
        }
    }

    private fun tryAutoSignIn() {
        viewModelScope.launch {
            val signedSuccessfully = authRepo.autoSignIn()
            // On success the state is left untouched, so isLoading stays true while the observer
            // handles the log-in event.
            if (signedSuccessfully) {
                // Assigning value must happen on the main thread, and viewModelScope launches on
                // the Main dispatcher by default.
                eventPublisher.value = eventFactory.createLogInEvent(true)
            } else {
                viewState.update { stateFactory.updateStateWithLoading(it, isLoading = false) }
            }
        }
    }

    fun trackAmplitudePageEvent(pageNumber: Int?, action: String) {
        // Pages 0 to 4 map to FTUX #1 to #5, and a null or any other page logs nothing. For
        // example, page 2 with action "x" logs "mobile app FTUX #3 templates viewed x".
        when (pageNumber) {
            0 -> amplitudeWrapper.trackEvent("mobile app FTUX #1 notifications viewed $action", null)
            1 -> amplitudeWrapper.trackEvent("mobile app FTUX #2 leads viewed $action", null)
            2 -> amplitudeWrapper.trackEvent("mobile app FTUX #3 templates viewed $action", null)
            3 -> amplitudeWrapper.trackEvent("mobile app FTUX #4 payments viewed $action", null)
            4 -> amplitudeWrapper.trackEvent("mobile app FTUX #5 reviews viewed $action", null)
        }
    }


}
