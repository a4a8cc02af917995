/*
 * Builds each next contact-upload screen state from the previous one. Each method changes only the
 * fields tied to one event and keeps the rest through copy. Callers must pass in the latest state
 * each time, or changes made by other updates are lost.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import com.lanvaria.ionicapp410897.entities.DeviceCallLogEntry
import com.lanvaria.ionicapp410897.entities.DeviceContact
import javax.inject.Inject

class ContactUploadViewStateFactory @Inject constructor() {

    fun updateContacts(
        previousState: ContactUploadViewState,
        isLoading: Boolean,
        enableSelectAllButton: Boolean,
        contacts: List<DeviceContact>
    ): ContactUploadViewState {
        // Only the full list and its flags change, so the selected ids and search results stay as
        // they were.
        return previousState.copy(
            isLoading = isLoading,
            enableSelectAllButton = enableSelectAllButton,
            allContacts = contacts
        )
    }

    fun updateSelectedContacts(
        previousState: ContactUploadViewState,
        selectedContactsIds: Set<String>
    ): ContactUploadViewState {
        // The Next button and the count both come from the same id set, so they always agree. For
        // example, ids {"a","b"} give a count of 2 and show the button, while an empty set gives 0
        // and hides it.
        return previousState.copy(
            showNextButton = selectedContactsIds.isNotEmpty(),
            selectedCount = selectedContactsIds.size,
            selectedContactsIds = selectedContactsIds
        )
    }

    fun updateContactToChooseMethod(
        previousState: ContactUploadViewState,
        mostRecentCallLog: DeviceCallLogEntry?,
        contact: DeviceContact
    ): ContactUploadViewState {
        // The chosen contact's latest used phone is replaced by the most recent call log's number.
        // With no call log entry it becomes null.
        return previousState.copy(
            contactToChooseMethod = contact.copy(latestUsedPhone = mostRecentCallLog?.phoneNumber)
        )
    }

    fun removeContactToChooseMethod(
        previousState: ContactUploadViewState
    ): ContactUploadViewState {
        return previousState.copy(
            contactToChooseMethod = null
        )
    }

    fun updateSearchStatus(
        previousState: ContactUploadViewState,
        isSearching: Boolean,
        isLoading: Boolean
    ): ContactUploadViewState {
        return previousState.copy(
            isLoading = isLoading,
            isSearching = isSearching
        )
    }

    fun updateSearchResults(
        previousState: ContactUploadViewState,
        results: List<DeviceContact>
    ): ContactUploadViewState {
        // Results arriving always end loading, whatever updateSearchStatus last set, and
        // isSearching is left unchanged.
        return previousState.copy(
            isLoading = false,
            searchResults = results
        )
    }
}
