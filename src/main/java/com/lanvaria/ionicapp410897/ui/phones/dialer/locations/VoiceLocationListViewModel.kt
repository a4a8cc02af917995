/*
 * Drives a screen that lists locations with voice phone numbers and reports the user's pick back
 * to its fragment. onCreate loads the enabled locations from the repository and folds them, or an
 * error flag, into a StateFlow through the state factory. onSearch rebuilds search results from
 * the locations already stored in that state. updateLocation sends a navigation event through
 * LiveData instead of the state.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.locations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class VoiceLocationListViewModel @Inject constructor(
    private val viewStateFactory: VoiceLocationsListViewStateFactory,
    private val eventFactory: VoiceLocationListFragmentEventFactory,
    private val phonesRepo: PhonesRepo
) : ViewModel() {

    /**
     * Starts from the factory's initial state; every later change goes through update, which
     * applies the factory result to the current value atomically.
     */
    private val viewState: MutableStateFlow<VoiceLocationsListViewState> =
        MutableStateFlow(
            viewStateFactory.createInitialState()
        )
    val observableState: StateFlow<VoiceLocationsListViewState> = viewState

    private val eventPublisher = MutableLiveData<FragmentUIEvent<VoiceLocationListFragment>>()
    val observableEvents: LiveData<FragmentUIEvent<VoiceLocationListFragment>> = eventPublisher

    /**
     * Each call launches its own fetch in viewModelScope, so a fetch still running is cancelled
     * when the ViewModel is cleared.
     */
    fun onCreate() {
        viewModelScope.launch {
            try {
                val locations = phonesRepo.getPhonesEnabledLocations()
                viewState.update {
                    viewStateFactory.updateStateWithPhoneNumbers(
                        previousState = it,
                        locations = locations
                    )
                }
            } catch (e: Exception) {
                // Any exception from the fetch or the success update ends here, and the factory
                // gets the previous state rather than a fresh one.
                viewState.update {
                    viewStateFactory.updateStateWithLocationsError(
                        previousState = it
                    )
                }
            }
        }
    }

    fun updateLocation(
        location: LocationModel,
        podiumPhoneNumber: VoicePhoneNumberEntity
    ) {
        val event = eventFactory.createNavigateWithSelectedLocationEvent(
            location = location,
            phoneNumber = podiumPhoneNumber
        )
        // Setting value must happen on the main thread, and LiveData keeps this event as its
        // latest value for observers that attach later.
        eventPublisher.value = event
    }

    /**
     * Searches only the locations that onCreate has already stored in state, and passes the query
     * to the factory unchanged.
     */
    fun onSearch(text: String) {
        viewState.update {
            viewStateFactory.updateStateWithSearchResults(
                previousState = it,
                locations = viewState.value.locations,
                text = text
            )
        }
    }
}
