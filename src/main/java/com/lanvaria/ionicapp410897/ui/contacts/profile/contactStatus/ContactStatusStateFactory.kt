/*
 * Builds each new contact status view state by copying the previous one and changing only some
 * fields. Callers must pass in the latest state, since fields they do not touch carry over
 * unchanged.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile.contactStatus

import com.lanvaria.ionicapp410897.dto.ContactStatus
import javax.inject.Inject

class ContactStatusStateFactory @Inject constructor() {

    fun createInitialState(): ContactStatusViewState = ContactStatusViewState()

    fun updateStateWithStatuses(
        previousState: ContactStatusViewState,
        openStatuses: List<ContactStatus>,
        closedStatuses: List<ContactStatus>
    ): ContactStatusViewState {
        // Loading ends, but isError and itemSelected keep their previous values.
        return previousState.copy(
            isLoading = false,
            openStatuses = openStatuses,
            closedStatuses = closedStatuses
        )
    }


    /**
     * Clears the error and loading flags along with the selection, while both status lists carry
     * over.
     */
    fun updateItemSelected(
        previousState: ContactStatusViewState,
        item: ContactStatus
    ): ContactStatusViewState {
        return previousState.copy(
            isLoading = false,
            isError = false,
            itemSelected = item
        )
    }


    /**
     * Keeps the lists and the selected item that were already loaded, so the screen can show the
     * error next to earlier data.
     */
    fun updateStateWithError(previousState: ContactStatusViewState): ContactStatusViewState {
        return previousState.copy(
            isLoading = false,
            isError = true
        )
    }
}
