/*
 * Produces each new UpdateContactViewState for the contact-editing screen from the one before it.
 * Every method copies the given previous state and changes only the fields tied to one event, such
 * as a loaded contact, a field edit, tag results or validation results. Nothing is stored here, so
 * the caller must pass the latest returned state into the next call or earlier changes are lost.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import com.lanvaria.ionicapp410897.dto.Tag
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import javax.inject.Inject

class UpdateContactStateFactory @Inject constructor() {
    fun createInitialState() = UpdateContactViewState()

    fun updateStateWithContact(
        previousState: UpdateContactViewState,
        contact: GeneralContactEntity,
        customAttributes: List<CustomAttribute>?,
        isLoading: Boolean
    ) = previousState.copy(
        isLoading = isLoading,
        contact = contact,
        customAttributes = customAttributes
    )

    /**
     * Keeps the loaded contact and inputs; isError is only set to true here, and no method of this
     * class clears it.
     */
    fun updateStateWithError(
        previousState: UpdateContactViewState,
        isLoading: Boolean
    ) = previousState.copy(
        isLoading = isLoading,
        isError = true
    )

    fun updateStateWithLoading(
        previousState: UpdateContactViewState,
        isLoading: Boolean
    ) = previousState.copy(
        isLoading = isLoading
    )

    /**
     * Name and originalIdentifier always change together, so a name edit also replaces the stored
     * identifier.
     */
    fun updateStateWithName(
        previousState: UpdateContactViewState,
        name: String,
        originalIdentifier: String
    ) = previousState.copy(
        originalIdentifier = originalIdentifier,
        name = name
    )

    fun updateStateWithPhoneNumber(
        previousState: UpdateContactViewState,
        phoneNumber: String
    ) = previousState.copy(
        phoneNumber = phoneNumber
    )

    fun updateStateWithEmail(
        previousState: UpdateContactViewState,
        emailAddress: String
    ) = previousState.copy(
        emailAddress = emailAddress
    )

    fun updateStateWithSelectedTags(
        previousState: UpdateContactViewState,
        selectedTagsUid: List<String>,
        selectedTagsLabel: List<String>
    ) = previousState.copy(
        selectedTagsUid = selectedTagsUid,
        selectedTagsLabel = selectedTagsLabel
    )

    /**
     * hasTags becomes true even for an empty list; only updateStateEmptyTags sets it back to
     * false.
     */
    fun updateStateWithTags(
        previousState: UpdateContactViewState,
        tags: List<Tag>
    ) = previousState.copy(
        tags = tags,
        hasTags = true
    )

    fun updateStateWithInputError(
        previousState: UpdateContactViewState,
        hasNameError: Boolean,
        hasPhoneNumberError: Boolean,
        hasEmailAddressError: Boolean,
        dateErrorIndices: List<Int>
    ) = previousState.run {
        // Writes into a mutable copy while reading the receiver's list below, so indices line up;
        // a null list stays null and non-date attributes are kept as they are. Example: [Text,
        // Date, Date] with dateErrorIndices [1] gives the Date at 1 hasError true and the Date at
        // 2 hasError false.
        val customAttributes = customAttributes?.toMutableList()
        // Mark each date attribute whose index failed validation
        this.customAttributes?.forEachIndexed { index, customAttribute ->
            val isError = dateErrorIndices.contains(index)
            if (customAttribute is CustomAttribute.TextBased.Date) {
                customAttributes?.set(index, customAttribute.copy(hasError = isError))
            }
        }
        // hasDateError is true whenever any index was passed, even one that points at a non-date
        // attribute.
        return@run copy(
            hasNameError = hasNameError,
            hasPhoneNumberError = hasPhoneNumberError,
            hasEmailAddressError = hasEmailAddressError,
            customAttributes = customAttributes,
            hasDateError = dateErrorIndices.isNotEmpty()
        )
    }

    fun updateStateEmptyTags(
        previousState: UpdateContactViewState
    ) = previousState.copy(
        hasTags = false
    )

    fun updateStateWithSearchingTags(
        previousState: UpdateContactViewState
    ) = previousState.copy(
        isSearching = true
    )

    fun updateStateWithSearchedTags(
        previousState: UpdateContactViewState,
        searchResults: List<Tag>
    ) = previousState.copy(
        hasTags = true,
        isSearching = false,
        searchedTags = searchResults
    )
}
