/*
 * Immutable state of the contact upload screen, which the factory updates only by copying the
 * previous state.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import com.lanvaria.ionicapp410897.entities.DeviceContact

/**
 * The defaults describe the first render: loading, with nothing selected, listed or awaiting a
 * method choice.
 */
data class ContactUploadViewState(
    val isLoading: Boolean = true,
    val isSearching: Boolean = false,
    val enableSelectAllButton: Boolean = false,
    val showNextButton: Boolean = false,
    val contactToChooseMethod: DeviceContact? = null,
    val selectedCount: Int = 0,
    val selectedContactsIds: Set<String> = emptySet(),
    val allContacts: List<DeviceContact> = emptyList(),
    val searchResults: List<DeviceContact> = emptyList()
)
