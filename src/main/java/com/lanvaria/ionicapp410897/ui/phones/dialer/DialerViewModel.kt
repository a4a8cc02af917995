/*
 * Drives a phone dial pad, keeping its screen state in a StateFlow and sending one-off screen
 * actions as LiveData events, both built by the injected factories. onStart runs once: it sets any
 * contact passed in, then loads locations in a coroutine to flag whether several numbers exist and
 * to preselect the most recent one. Each edit of the typed number starts a contact search that
 * sets or clears the matched contact. onClickCall works from a snapshot of the state, publishes
 * one of three events (native dialer, limit dialog or dial), then clears the number.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.data.phones.PhonesRepo
import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.domain.phones.ShouldShowFreemiumLimitHitUseCase
import com.lanvaria.ionicapp410897.dto.phones.VoicePhoneNumberEntity
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import com.lanvaria.ionicapp410897.utils.PhoneUtils
import com.lanvaria.ionicapp410897.utils.isSamePhoneNumber

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class DialerViewModel @Inject constructor(
    private val eventFactory: DialerFragmentEventFactory,
    private val viewStateFactory: DialerViewStateFactory,
    private val contactsRepo: ContactsRepo,
    private val phonesRepo: PhonesRepo,
    private val shouldShowFreemiumLimitHit: ShouldShowFreemiumLimitHitUseCase,
    private val amplitudeWrapper: AmplitudeWrapper,
    private val dataDogWrapper: DataDogWrapper
): ViewModel() {
    /**
     * Makes onStart one-shot, so later calls leave the contact and location as they are.
     */
    private var hasStarted = false
    /**
     * Set through .value, which LiveData allows only on the main thread; the coroutines that set
     * it run in viewModelScope, which uses the main dispatcher.
     */
    private val eventPublisher: MutableLiveData<FragmentUIEvent<DialerFragment>> = MutableLiveData()
    val observableEvents: LiveData<FragmentUIEvent<DialerFragment>> = eventPublisher

    /**
     * Every change goes through MutableStateFlow.update with a factory method, so each write is
     * applied to the latest state instead of overwriting a concurrent change.
     */
    private val viewState: MutableStateFlow<DialerViewState> = MutableStateFlow(viewStateFactory.createInitialState())
    val observableState: StateFlow<DialerViewState> = viewState

    fun onStart(phoneNumber: String?, name: String?) {
        if(hasStarted) {
            return
        }
        hasStarted = true

        updateSelectedContact(phoneNumber, name)

        viewModelScope.launch {
            fetchInitialLocation()
        }
    }

    private suspend fun fetchInitialLocation() {
        try {
            val locations = phonesRepo.getPhonesEnabledLocations()

            // The flag counts numbers across all locations: two locations with one number each
            // give 2 > 1, so true, while one location with one number gives false.
            viewState.update {
                viewStateFactory.updateStateWithMultipleNumbers(it, locations.flatMap { location ->
                    location.podiumPhoneNumbers
                }.size > 1)
            }

            // Only a non-null location id changes the selection; a null id keeps the initial
            // location. A failure here keeps the multiple-numbers flag already written above.
            val (locationId, podiumPhoneNumber) = phonesRepo.getMostRecentPodiumPhoneNumber()
            locationId?.let { updateLocation(it, podiumPhoneNumber) }
        } catch (e: Exception) {
            // Failures while loading the initial location are ignored
        }
    }

    fun onClickCall() {
        // One snapshot is used for the whole click, so the coroutine dials the number, contact and
        // location seen at tap time even if the user edits meanwhile.
        val safeState = viewState.value
        val phoneNumber = safeState.phoneNumber

        if(phoneNumber.isBlank()) {
            return
        }
        dataDogWrapper.trackEvent("place_outbound_call")

        amplitudeWrapper.trackEvent("voice softphone dialpad call placed", viewState.value.selectedLocation.uid)

        viewModelScope.launch {
            // These three hard-coded numbers skip the limit check and the country formatting and
            // go to the native dialer unchanged.
            if(phoneNumber == "911" || phoneNumber == "000" || phoneNumber == "+000") {
                dataDogWrapper.trackEvent("place_outbound_call_success")
                eventPublisher.value = eventFactory.createOpenNativeDialerEvent(phoneNumber)
            } else {
                val locationId = safeState.selectedLocation.uid
                if (shouldShowFreemiumLimitHit.invoke(locationId)) {
                    dataDogWrapper.trackEvent("place_outbound_call_success")
                    eventPublisher.value = eventFactory.createNavigateToFreemiumLimitHitDialogEvent(phoneNumber)
                } else {
                    // Adds a country code based on the selected location's country.
                    val formattedNumber = PhoneUtils.formatPhoneNumberWithCountryCode(phoneNumber, safeState.selectedLocation.country)
                    eventPublisher.value = eventFactory.createDialEvent(
                        formattedNumber,
                        safeState.selectedContact,
                        safeState.selectedLocation,
                        safeState.selectedPodiumPhoneNumber
                    )
                    // Usage is recorded only on the dial branch, for the number the call was
                    // placed from.
                    phonesRepo.updatePodiumPhoneNumberUsage(safeState.selectedPodiumPhoneNumber)
                }
            }
            // Runs after whichever event was published, so every branch leaves an empty dial pad.
            viewState.update {
                viewStateFactory.updateStateWithClearedNumber(it)
            }
        }
    }

    fun addChar(char: String) {
        // The length check runs before the append, so a 30-character number still accepts one more
        // char and the limit is reached at 31.
        if(viewState.value.phoneNumber.length <= 30) {
            viewState.update {
                viewStateFactory.updateStateWithDigit(it, char)
            }
            onNumberChanged()
        }
    }

    fun deleteChar() {
        // Deleting from a blank number does nothing and starts no search.
        if(!viewState.value.phoneNumber.isBlank()) {
            viewState.update {
                viewStateFactory.updateStateWithDeletedChar(it)
            }
            onNumberChanged()
        }
    }

    /**
     * Unlike the edit methods, clearing starts no search, so the selected contact is kept.
     */
    fun clearNumber() {
        viewState.update {
            viewStateFactory.updateStateWithClearedNumber(it)
        }
    }

    fun pasteNumber(phoneNumber: String) {
        viewState.update {
            viewStateFactory.updateStateWithPhoneNumber(it, phoneNumber)
        }
        onNumberChanged()
    }

    /**
     * Each edit launches its own search. A success with no entry matching the current number also
     * clears the contact, because find returns null; result types other than Success and Error
     * leave the contact unchanged.
     */
    private fun onNumberChanged() {
        viewModelScope.launch {
            val results = contactsRepo.searchPhonesContacts(viewState.value.phoneNumber)
            if (results is NetworkResult.Success) {
                val contact = results.data.items.find {
                    isSamePhoneNumber(it.phoneNumber, viewState.value.phoneNumber)
                }
                viewState.update {
                    viewStateFactory.updateStateWithSelectedContact(it, contact)
                }
            } else if (results is NetworkResult.Error) {
                viewState.update {
                    viewStateFactory.updateStateWithSelectedContact(it, null)
                }
            }
        }
    }

    fun updateLocation(location: LocationModel, podiumPhoneNumber: VoicePhoneNumberEntity?) {
        viewState.update {
            viewStateFactory.updateStateWithSelectedLocation(it, location, podiumPhoneNumber)
        }
    }

    fun updateSelectedContact(phoneNumber: String?, name: String?) {
        // A null number leaves the state untouched; otherwise a contact with an empty uid is
        // selected.
        if(phoneNumber != null) {
            // A blank or missing name falls back to the number itself; the uid stays empty.
            val initialName = if(!name.isNullOrBlank()) {
                name
            } else {
                phoneNumber
            }
            val contact = PhonesContactModel(
                uid = "",
                name = initialName,
                phoneNumber = phoneNumber
            )
            viewState.update {
                viewStateFactory.updateStateWithSelectedContact(it, contact)
            }
        }
    }

    fun navigateToSearch() {
        // The event is tagged with the uid of the currently selected location.
        amplitudeWrapper.trackEvent("voice softphone dialpad search selected", viewState.value.selectedLocation.uid)
        eventPublisher.value = eventFactory.createNavigateToSearchEvent()
    }

    fun navigateToLocationList() {
        eventPublisher.value = eventFactory.createNavigateToLocationListEvent()
    }

    fun addContact() {
        // Passes the typed number, which may be empty, to the add-contact screen.
        eventPublisher.value = eventFactory.createOnAddContactEvent(viewState.value.phoneNumber)
    }
}
