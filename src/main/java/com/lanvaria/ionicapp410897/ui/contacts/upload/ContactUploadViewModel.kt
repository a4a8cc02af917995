/*
 * Backs a screen where the user picks device contacts to upload. Device contacts stream into a
 * StateFlow view state, which is always rebuilt through stateFactory. Taps add or remove entries
 * in selectedContacts, and after each change the map's key set is copied into the state. A contact
 * with more than one contact method goes through a choose-method step first, which may be preceded
 * by a one-time call-log permission event. One-shot events go out through LiveData. start should
 * run before taps, since it sets the permission flags and loads the call log.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanvaria.ionicapp410897.AmplitudeWrapper
import com.lanvaria.ionicapp410897.CurrentUserRepo
import com.lanvaria.ionicapp410897.DataDogWrapper
import com.lanvaria.ionicapp410897.LocationManager
import com.lanvaria.ionicapp410897.data.LocationsRepo
import com.lanvaria.ionicapp410897.data.contacts.ContactsRepo
import com.lanvaria.ionicapp410897.data.contacts.DeviceContactsRepo
import com.lanvaria.ionicapp410897.entities.DeviceCallLogEntry
import com.lanvaria.ionicapp410897.entities.DeviceContact
import com.lanvaria.ionicapp410897.network.NetworkResult
import com.lanvaria.ionicapp410897.utils.FragmentUIEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class ContactUploadViewModel @Inject constructor(
    private val devicesContactsRepo: DeviceContactsRepo,
    private val contactsRepo: ContactsRepo,
    private val locationsRepo: LocationsRepo,
    private val currentUserRepo: CurrentUserRepo,
    private val eventFactory: ContactsUploadEventFactory,
    private val stateFactory: ContactUploadViewStateFactory,
    private val dataDogWrapper: DataDogWrapper,
private val amplitudeWrapper: AmplitudeWrapper,
private val locationManager: LocationManager
) : ViewModel() {

    /**
     * One-shot navigation and prompt events; set with value, so they must be posted on the main
     * thread.
     */
    private val _publisher = MutableLiveData<FragmentUIEvent<ContactsUploadFragment>>()
    val observableEvents: LiveData<FragmentUIEvent<ContactsUploadFragment>>
        get() = _publisher
    private val _viewState = MutableStateFlow(ContactUploadViewState())
    val observableViewState: StateFlow<ContactUploadViewState>
        get() = _viewState

    private var hasCallLogPermission = false
    /**
     * Defaults to true, so the call-log prompt stays off until start passes false.
     */
    private var hasShownCallLogPermissionPrompt = true
    /**
     * Empty until getCallLog returns, so taps before then find no recent call.
     */
    private var callLog: List<DeviceCallLogEntry> = listOf()

    /**
     * Keyed by contact id. The values are the same DeviceContact objects whose selectedPhoneNumber
     * and selectedEmail get set, so the map also carries the chosen methods.
     */
    private val selectedContacts = mutableMapOf<String, DeviceContact>()

    fun start(
        hasReadContactsPermission: Boolean,
        hasCallLogPermission: Boolean,
        hasShownCallLogPermissionPrompt: Boolean,
    ) {
        this.hasCallLogPermission = hasCallLogPermission
        this.hasShownCallLogPermissionPrompt = hasShownCallLogPermissionPrompt

        if (hasReadContactsPermission) {
            viewModelScope.launch {
                devicesContactsRepo.observeContactsWithPhoneOrEmail()
                    .collect {
                        // The first flag is true only while loading with fewer than 20 contacts.
                        // For example, 5 contacts while loading gives true, and 25 gives false.
                        // The second flag is simply not loading.
                        _viewState.update { state ->
                            stateFactory.updateContacts(
                                state,
                                it.isLoading && it.contacts.size < 20,
                                !it.isLoading,
                                it.contacts
                            )
                        }
                    }
            }
        }
        if (hasCallLogPermission) {
            viewModelScope.launch {
                callLog = devicesContactsRepo.getCallLog()
            }
        }
    }

    fun onSearch(text: String) {
        // Blank text clears both search flags without querying the repository.
        if (text.isBlank()) {
            _viewState.update { state -> stateFactory.updateSearchStatus(state, false, false) }
        } else {
            _viewState.update { state -> stateFactory.updateSearchStatus(state, true, true) }
            viewModelScope.launch {
                val results = devicesContactsRepo.searchContact(text)
                _viewState.update { state ->
                    stateFactory.updateSearchResults(
                        state,
                        results
                    )
                }
            }
        }
    }

    fun onContactClicked(contact: DeviceContact) {
        // The deselect check comes first, so tapping a selected multi-method contact removes it
        // instead of reopening the chooser.
        if (isSelected(contact.id)) {
            updateContactAsNotSelected(contact)
            _viewState.update { state ->
                stateFactory.updateSelectedContacts(state, selectedContacts.keys.toSet())
            }
        } else if (contact.hasMultipleContactMethods()) {
            val hasMultiplePhones = contact.phoneNumbers.size > 1
            // Sends the prompt at most once until start resets the flag. The return means this tap
            // opens no chooser, so the user must tap again.
            if (hasMultiplePhones && !hasCallLogPermission && !hasShownCallLogPermissionPrompt) {
                _publisher.value = eventFactory.createOnShowCallLogPermission()
                hasShownCallLogPermissionPrompt = true

                return
            }

            // Gathers call-log entries whose number exactly equals one of the contact's numbers.
            // find keeps only the first entry for each number.
            val callLins = mutableListOf<DeviceCallLogEntry>()
            contact.phoneNumbers.forEach { phone ->
                callLog.find { it.phoneNumber == phone.number }?.let {
                    callLins.add(it)
                }
            }

            // The entry with the latest date. It is null when nothing matched or the call log is
            // still empty.
            val recentCall = callLins.maxByOrNull { it.date }

            _viewState.update { state ->
                stateFactory.updateContactToChooseMethod(
                    state,
                    recentCall,
                    contact
                )
            }
        } else {
            updateContactAsSelected(contact)
            _viewState.update { state ->
                stateFactory.updateSelectedContacts(state, selectedContacts.keys.toSet())
            }
        }
    }

    fun onSelectAllClicked() {
        // Select-all works on the list currently shown: search results while searching, otherwise
        // every contact.
        val list = if (_viewState.value.isSearching) {
            _viewState.value.searchResults
        } else {
            _viewState.value.allContacts
        }
        // Single-method contacts are selected with their first phone and email. Multi-method
        // contacts that return false from hasSelectedAMethod are removed, while those that return
        // true keep their current state.
        list.forEach { contact ->
            if (!contact.hasMultipleContactMethods()) {
                updateContactAsSelected(contact)
            } else if (!contact.hasSelectedAMethod()) {
                updateContactAsNotSelected(contact)
            }
        }

        _viewState.update { state ->
            stateFactory.updateSelectedContacts(state, selectedContacts.keys.toSet())
        }
    }

    fun onClearSelectedClicked() {
        // Also resets each contact's chosen phone and email, not only its map entry.
        _viewState.value.allContacts.forEach { contact ->
            updateContactAsNotSelected(contact)
        }

        _viewState.update { state ->
            stateFactory.updateSelectedContacts(state, selectedContacts.keys.toSet())
        }
    }

    fun onContactMethodChosen(email: String?, phoneNumber: String?) {
        // Takes the pending contact's id but mutates the matching object from allContacts. It
        // returns silently if nothing is pending or no contact matches.
        val contactId = _viewState.value.contactToChooseMethod?.id ?: return
        val contact = _viewState.value.allContacts.find { it.id == contactId } ?: return

        // If both values are null, nothing changes and the chooser stays pending.
        if (email == null && phoneNumber == null) {
            return
        }

        contact.selectedPhoneNumber = phoneNumber
        contact.selectedEmail = email

        // Overwrites any earlier choice stored for the same id.
        selectedContacts[contact.id] = contact

        _viewState.update { state ->
            stateFactory.updateSelectedContacts(state, selectedContacts.keys.toSet())
        }
    }

    fun onNextClicked() {
        viewModelScope.launch {
            val allLocations = locationsRepo.searchAllLocationUids()
            // Uploads only when exactly one location exists. Zero or several locations emit the
            // location-picker event instead.
            if (allLocations.size != 1) {
                _publisher.value = eventFactory.createOnShowLocationPicker()

                return@launch
            }
            // With no user or no organization uid, the coroutine ends with no event and the
            // selection kept.
            val organizationUid = currentUserRepo.getUser()?.organizationUid ?: return@launch
            val contacts = getContactsToUpload()
            val result =
                contactsRepo.uploadContacts(contacts, allLocations.first(), organizationUid)
            if (result is NetworkResult.Success) {
                // Clears the selection and state before emitting the go-back event.
                reset()
                _publisher.value = eventFactory.createOnGoBack()
            } else if (result is NetworkResult.Error) {
                dataDogWrapper.logError(
                    "Error uploading contacts",
                    result.exception,
                    mapOf("contacts.size" to contacts.size)
                )
                _publisher.value = eventFactory.createOnError()
            }
            // Tracked after both success and error, but not on the early returns above.
            amplitudeWrapper.trackEvent("contacts phone contacts selected next tapped", locationManager.getCurrentLocationUid())
        }
    }

    fun reset() {
        selectedContacts.clear()
        // Replaces the whole state with defaults. The contacts collector launched in start keeps
        // running and refills contacts on its next emission.
        _viewState.value = ContactUploadViewState()
    }

    fun onContactPickerClosed() {
        // Closing the chooser without a choice leaves the selection untouched.
        _viewState.update { stateFactory.removeContactToChooseMethod(it) }
    }

    fun getContactsToUpload(): List<DeviceContact> {
        // Returns a snapshot list, so later map changes do not alter it.
        return selectedContacts.values.toList()
    }

    private fun isSelected(contactId: String): Boolean {
        return selectedContacts.containsKey(contactId)
    }

    private fun updateContactAsSelected(contact: DeviceContact) {
        // Uses the first phone and the first email, so a contact with both gets both set.
        if (contact.phoneNumbers.isNotEmpty()) {
            contact.selectedPhoneNumber = contact.phoneNumbers.first().number
        }
        if (contact.emails.isNotEmpty()) {
            contact.selectedEmail = contact.emails.first()
        }
        selectedContacts[contact.id] = contact
    }

    private fun updateContactAsNotSelected(contact: DeviceContact) {
        // Clears the chosen fields even when the contact is not in the map.
        contact.selectedPhoneNumber = null
        contact.selectedEmail = null
        selectedContacts.remove(contact.id)
    }
}
