package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.entities.ContactEventModel
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import javax.inject.Inject

/**
 * Every method returns a copy of model and never mutates it.
 */
class ContactProfileModelFactory @Inject constructor() {
    /**
     * Generates a copy of the previous model with new information and fields toggled according to
     * the new contact information. All other fields are retained from the previous model.
     */
    fun updateModelWithContact(
        model: ContactProfileScreenModel,
        contact: GeneralContactEntity,
        attributesByContactId: List<CustomAttribute>?,
        defaultMessage: Boolean,
        shouldShowCallButton: Boolean,
    ): ContactProfileScreenModel {
        // A null or empty conversationUids or phoneNumbers list turns its flag off.
        return model.copy(
            isLoading = defaultMessage,
            contact = contact,
            showMessageButton = !contact.conversationUids.isNullOrEmpty(),
            showPhoneButton = !contact.phoneNumbers.isNullOrEmpty(),
            showAsModal = shouldShowCallButton,
            hasMultipleChannels = (contact.emails?.size ?: 0) + (contact.phoneNumbers?.size ?: 0) > 1,
            customAttributes = attributesByContactId
        )
    }

    /**
     * Generates a copy of the previous model with only the information pertinent to what happens in
     * the UI when there's an error while getting the contact. Changes loading to false.
     */
    fun updateModelWithError(model: ContactProfileScreenModel): ContactProfileScreenModel {
        // Only the loading and error flags change, so the contact, notes and other fields keep
        // their previous values.
        return model.copy(
            isLoading = false,
            isError = true
        )
    }

    /**
     * Generates a copy of the previous model with fields toggled according to the new permissions.
     */
    fun updateModelWithMessengerAndPaymentPermissions(
        model: ContactProfileScreenModel,
        messengerPermissions: Boolean,
        paymentPermissions: Boolean
    ): ContactProfileScreenModel {
        return model.copy(
            hasMessengerPermissions = messengerPermissions,
            hasPaymentPermissions = paymentPermissions
        )
    }

    /**
     * Generates a copy of the previous model with new information and fields toggled according to
     * the new events and the loading state.
     */
    fun updateModelWithEvents(
        model: ContactProfileScreenModel,
        messages: List<ContactEventModel>,
        doesShowCurrentLocationBanner: Boolean
    ): ContactProfileScreenModel {
        return model.copy(
            isLoading = doesShowCurrentLocationBanner,
            notes = messages
        )
    }

    /**
     * Generates a copy of the previous model with updated loading state
     */
    fun updateModelWithLoading(
        model: ContactProfileScreenModel,
        isLoading: Boolean
    ): ContactProfileScreenModel {
        return model.copy(
            isLoading = isLoading
        )
    }

    /**
     * Generates a copy of the previous model with only the information pertinent to what happens in
     * the UI when there's no phone seat available at the moment to create a new conversation
     */
    fun updateModelWithNoPhoneSeat(
        model: ContactProfileScreenModel,
        showNoPhoneSeatError: Boolean
    ): ContactProfileScreenModel {
        return model.copy(
            showNoPhoneSeatError = showNoPhoneSeatError
        )
    }

    /**
     * Generates a copy of the previous model with the value copied to clipboard.
     */
    fun updateModelWithCopyToClipboard(
        model: ContactProfileScreenModel,
        copyToClipboard: String,
    ): ContactProfileScreenModel {
        return model.copy(
            copyToClipboard = copyToClipboard
        )
    }

    /**
     * Generates a copy of the previous model with the recently created note added at the top of
     * the notes.
     */
    fun updateModelWithRecentlyCreatedNote(
        model: ContactProfileScreenModel,
        note: ContactEventModel,
    ): ContactProfileScreenModel {
        // Builds a new list, so the previous model's notes are not mutated. Index 0 keeps the
        // newest note first.
        val notes = model.notes.toMutableList()
        notes.add(0, note)
        return model.copy(
            notes = notes
        )
    }

    /**
     * clickedUndo defaults to false, which keeps the replaced status as the one to undo to.
     */
    fun updateModelWithNewContactStatus(
        model: ContactProfileScreenModel,
        newContactStatus: ContactStatus,
        clickedUndo: Boolean = false
    ): ContactProfileScreenModel {

        // After an undo the previous status equals the current one, so no further undo is offered.
        return model.copy(
            currentContactStatus = newContactStatus,
            previousContactStatus = if (clickedUndo) newContactStatus else model.currentContactStatus
        )
    }
}
