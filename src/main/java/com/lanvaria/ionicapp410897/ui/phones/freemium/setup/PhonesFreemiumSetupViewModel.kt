/*
 * Runs a one-time freemium phone setup and drives the screen that shows its progress. runSetup
 * starts from init and runs again on each retry. It sets a progress message, calls the phones
 * repository in a coroutine, then either shows a second message and sends a navigation event, or
 * sets the error flag and logs. Each state change goes through the state factory, while one-shot
 * navigation goes out through LiveData.
 */
package com.lanvaria.ionicapp410897.ui.phones.freemium.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.ResourcesProvider
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PhonesFreemiumSetupViewModel @Inject constructor(
    private val stateFactory: PhonesFreemiumSetupViewStateFactory,
    private val eventFactory: PhonesFreemiumSetupEventFactory,
    private val phonesRepo: PhonesRepo,
    private val resourcesProvider: ResourcesProvider,
    private val dataDogWrapper: DataDogWrapper
): ViewModel() {

    private val _eventObservable = MutableLiveData<FragmentUIEvent<PhonesFreemiumSetupFragment>>()
    val eventObservable: LiveData<FragmentUIEvent<PhonesFreemiumSetupFragment>> = _eventObservable

    private val viewState = MutableStateFlow(PhonesFreemiumSetupViewState())
    /**
     * Stays active while collected and for 5000 ms after the last collector leaves, so a short
     * configuration change does not restart it; it starts from the current value.
     */
    val observableState: StateFlow<PhonesFreemiumSetupViewState> = viewState.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), viewState.value)

    init {
        runSetup()
    }

    fun onTryAgainClicked() {
        runSetup()
        // Clears the error flag left by a failed attempt, so the retry shows only the progress
        // message.
        viewState.update { stateFactory.updateStateWithError(it, false) }
    }

    fun onCloseClicked() {
        _eventObservable.value = eventFactory.createNavigateBackEvent()
    }

    private fun runSetup() {
        viewState.update { stateFactory.updateStateWithMessage(it, resourcesProvider.getString(R.string.getting_your_web_phone_ready)) }
        viewModelScope.launch {
            val result = phonesRepo.setupUserForFreemium()
            // Results that are neither Success nor Error change no state and send no event.
            if (result is NetworkResult.Success) {
                viewState.update { stateFactory.updateStateWithMessage(it, resourcesProvider.getString(R.string.getting_you_ready_to_make_calls)) }
                // Keeps the second message on screen for two seconds before navigating to the
                // all-set screen.
                delay(2000)
                _eventObservable.value = eventFactory.createNavigateToAllSetEvent()
            }
            else if (result is NetworkResult.Error) {
                viewState.update { stateFactory.updateStateWithError(it, true) }
                // The exception is logged under a fixed message, after the error flag is shown.
                dataDogWrapper.logError("error setting up phones freemium", result.exception)
            }
        }
    }
}
