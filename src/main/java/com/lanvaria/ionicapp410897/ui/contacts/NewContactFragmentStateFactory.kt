/*
 * Builds the view state for the new-contact screen: createInitialState gives the starting value,
 * and each update takes the latest state and returns a copy with only the named fields changed.
 * Callers must pass the newest result back in as currentState, or earlier changes are lost. Some
 * updates set more than one field, so call order matters: a phone update resets canSave, so a
 * later updateStateWithCanSave result overrides it.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.Tag
import javax.inject.Inject

/**
 * Every update returns a new copy and leaves currentState as it was. The factory holds no state.
 */
class NewContactFragmentStateFactory @Inject constructor() {
    /**
     * All fields take their defaults from the state type's own constructor.
     */
    fun createInitialState(): NewContactViewState = NewContactViewState()

    fun updateStateWithLoading(currentState: NewContactViewState, isLoading: Boolean): NewContactViewState {
        return currentState.copy(isLoading = isLoading)
    }

    fun updateStateWithError(currentState: NewContactViewState, hasError: Boolean): NewContactViewState {
        return currentState.copy(hasError = hasError)
    }

    fun updateStateWithTags(currentState: NewContactViewState, tags: List<Tag>): NewContactViewState {
        // hasTags is set to true even when tags is empty; updateStateEmptyTags is the only way to
        // clear it.
        return currentState.copy(tags = tags, hasTags = true)
    }

    fun updateStateWithLocations(currentState: NewContactViewState, locations: List<LocationModel>): NewContactViewState {
        return currentState.copy(locations = locations)
    }

    fun updateStateWithSelectedTags(
        currentState: NewContactViewState,
        selectedTagIds: MutableList<String>,
        selectedTagNames: MutableList<String>
    ): NewContactViewState {
        // The two lists are set together and are expected to line up index by index, id with
        // label.
        return currentState.copy(selectedTagsUid = selectedTagIds, selectedTagsLabel = selectedTagNames)
    }

    /**
     * Name and uid are always set together so the shown name cannot fall out of step with the
     * stored uid.
     */
    fun updateStateWithLocationNameAndUid(currentState: NewContactViewState, locationName: String, locationUid: String): NewContactViewState {
        return currentState.copy(selectedLocationName = locationName, selectedLocationUid = locationUid)
    }

    fun updateStateWithName(currentState: NewContactViewState, name: String): NewContactViewState {
        return currentState.copy(name = name)
    }

    fun updateStateWithPhoneNumber(
        currentState: NewContactViewState,
        newPhoneNumber: String,
        isValid: Boolean = false
    ): NewContactViewState {
        // isValid defaults to false, so any phone update that doesn't pass it turns saving off.
        return currentState.copy(phoneNumber = newPhoneNumber, canSave = isValid)
    }

    fun updateStateWithEmail(currentState: NewContactViewState, newEmail: String): NewContactViewState {
        return currentState.copy(emailAddress = newEmail)
    }

    fun updateStateWithInputError(
        currentState: NewContactViewState,
        hasPhoneNumberError: Boolean,
        hasEmailAddressError: Boolean
    ): NewContactViewState {
        return currentState.copy(
            hasPhoneNumberError = hasPhoneNumberError,
            hasEmailAddressError = hasEmailAddressError
        )
    }

    /**
     * Only the loaded flag is reset. The tags and searchedTags lists are kept.
     */
    fun updateStateEmptyTags(currentState: NewContactViewState): NewContactViewState {
        return currentState.copy(hasTags = false)
    }

    fun updateStateWithSearchingTags(currentState: NewContactViewState): NewContactViewState {
        // searchedTags is left as is, so the previous results stay in place while the search runs.
        return currentState.copy(isSearching = true)
    }

    fun updateStateWithSearchedTags(
        currentState: NewContactViewState,
        searchResults: List<Tag>
    ): NewContactViewState {
        // Ends the search started by updateStateWithSearchingTags and marks tags as present, even
        // if searchResults is empty.
        return currentState.copy(searchedTags = searchResults, hasTags = true, isSearching = false)
    }

    fun updateStateWithCanSave(currentState: NewContactViewState, canSave: Boolean): NewContactViewState {
        return currentState.copy(canSave = canSave)
    }

    fun updateStateWithNavInfo(
        currentState: NewContactViewState,
        navigatedFromPayments: Boolean,
        navigatedFromConversation: Boolean,
        shouldPopulateReview: Boolean,
        defaultPhoneNumber: String?,
        // Default LocationUid
        locationUid: String?
    ): NewContactViewState {
        // First match wins: payments and conversation both true gives Payments; both false with
        // defaultPhoneNumber "123" gives Dialer; with "  " or null it gives null.
        val previousScreen = when {
            navigatedFromPayments -> NewContactPreviousScreen.Payments
            navigatedFromConversation -> NewContactPreviousScreen.Conversation
            !defaultPhoneNumber.isNullOrBlank() -> NewContactPreviousScreen.Dialer
            else -> null
        }
        // A null locationUid keeps the current selection rather than clearing it.
        return currentState.copy(
            previousScreen = previousScreen,
            shouldPopulateReview = shouldPopulateReview,
            selectedLocationUid = locationUid ?: currentState.selectedLocationUid
        )
    }
}
