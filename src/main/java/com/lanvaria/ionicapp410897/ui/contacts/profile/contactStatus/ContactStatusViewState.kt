/*
 * Immutable snapshot of the status picker. The defaults mean loading, no error, nothing selected
 * and empty lists, and changes are made with copy.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus

import com.lanvaria.ionicapp410897.dto.ContactStatus

data class ContactStatusViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val itemSelected: ContactStatus? = null,
    val openStatuses: List<ContactStatus> = emptyList(),
    val closedStatuses: List<ContactStatus> = emptyList()
)
