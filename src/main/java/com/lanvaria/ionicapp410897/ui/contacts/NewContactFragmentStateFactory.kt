package com.lanvaria.ionicapp410897.ui.contacts

import com.lanvaria.ionicapp410897.domain.LocationModel
import com.lanvaria.ionicapp410897.dto.Tag
import javax.inject.Inject

/**
 * Every update returns a new copy and leaves previousState as it was. The factory holds no state.
 */
class NewContactFragmentStateFactory @Inject constructor() {
    fun createInitialState(): NewContactViewState = NewContactViewState()

    fun updateStateWithLoading(previousState: NewContactViewState, loading: Boolean): NewContactViewState {
        return previousState.copy(isLoading = loading)
    }

    fun updateStateWithError(previousState: NewContactViewState, hasError: Boolean): NewContactViewState {
        return previousState.copy(hasError = hasError)
    }

    fun updateStateWithTags(previousState: NewContactViewState, tags: List<Tag>): NewContactViewState {
        return previousState.copy(tags = tags, tagsLoaded = true)
    }

    fun updateStateWithLocations(previousState: NewContactViewState, locations: List<LocationModel>): NewContactViewState {
        return previousState.copy(locations = locations)
    }

    fun updateStateWithSelectedTags(
        previousState: NewContactViewState,
        selectedTagsUid: List<String>,
        selectedTagsLabel: List<String>
    ): NewContactViewState {
        return previousState.copy(selectedTagsUid = selectedTagsUid, selectedTagsLabel = selectedTagsLabel)
    }

    fun updateStateWithLocationNameAndUid(previousState: NewContactViewState, locationName: String, locationUid: String): NewContactViewState {
        return previousState.copy(locationName = locationName, selectedLocationUid = locationUid)
    }

    fun updateStateWithName(previousState: NewContactViewState, name: String): NewContactViewState {
        return previousState.copy(name = name)
    }

    fun updateStateWithPhoneNumber(
        previousState: NewContactViewState,
        phoneNumber: String,
        canSave: Boolean = false
    ): NewContactViewState {
        // canSave defaults to false, so any phone update that doesn't pass it turns saving off.
        return previousState.copy(phoneNumber = phoneNumber, canSave = canSave)
    }

    fun updateStateWithEmail(previousState: NewContactViewState, emailAddress: String): NewContactViewState {
        return previousState.copy(emailAddress = emailAddress)
    }

    fun updateStateWithInputError(
        previousState: NewContactViewState,
        hasPhoneNumberError: Boolean,
        hasEmailAddressError: Boolean
    ): NewContactViewState {
        return previousState.copy(
            hasPhoneNumberError = hasPhoneNumberError,
            hasEmailAddressError = hasEmailAddressError
        )
    }

    /**
     * Only the loaded flag is reset. The tags and searchResults lists are kept.
     */
    fun updateStateEmptyTags(previousState: NewContactViewState): NewContactViewState {
        return previousState.copy(tagsLoaded = false)
    }

    fun updateStateWithSearchingTags(previousState: NewContactViewState): NewContactViewState {
        return previousState.copy(isSearchingTags = true)
    }

    fun updateStateWithSearchedTags(
        previousState: NewContactViewState,
        searchResults: List<Tag>
    ): NewContactViewState {
        // Search results arrive with the searching flag cleared and tags marked loaded in the same
        // copy.
        return previousState.copy(searchResults = searchResults, tagsLoaded = true, isSearchingTags = false)
    }

    fun updateStateWithCanSave(previousState: NewContactViewState, canSave: Boolean): NewContactViewState {
        return previousState.copy(canSave = canSave)
    }

    fun updateStateWithNavInfo(
        previousState: NewContactViewState,
        isFromPayments: Boolean,
        isFromConversation: Boolean,
        shouldPopulateReview: Boolean,
        phoneNumber: String?,
        // Default LocationUid
        defaultLocationUid: String?
    ): NewContactViewState {
        // First match wins: Payments beats Conversation, and Dialer applies only when neither flag
        // is set and the phone number is non-blank. Otherwise this is null. The phone number only
        // picks the screen and is not stored here.
        val previousScreen = when {
            isFromPayments -> NewContactPreviousScreen.Payments
            isFromConversation -> NewContactPreviousScreen.Conversation
            !phoneNumber.isNullOrBlank() -> NewContactPreviousScreen.Dialer
            else -> null
        }
        // A null default location keeps the current selection, so applying nav info again does not
        // clear a chosen location. The location name is left unchanged either way.
        return previousState.copy(
            previousScreen = previousScreen,
            shouldPopulateReview = shouldPopulateReview,
            selectedLocationUid = defaultLocationUid ?: previousState.selectedLocationUid
        )
    }
}
