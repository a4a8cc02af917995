package com.lanvaria.ionicapp410897.ui.contacts.profile

import com.lanvaria.ionicapp410897.dto.ContactStatus
import com.lanvaria.ionicapp410897.entities.ContactEventModel
import com.lanvaria.ionicapp410897.entities.CustomAttribute
import com.lanvaria.ionicapp410897.entities.GeneralContactEntity
import javax.inject.Inject

/**
 * Every method returns a copy of previousModel and never mutates it.
 */
class ContactProfileModelFactory @Inject constructor() {
    /**
     * Generates a copy of the previous model with new information and fields toggled according to
     * the new contact information. All other fields are retained from the previous model.
     */
    fun updateModelWithContact(
        previousModel: ContactProfileScreenModel,
        contact: GeneralContactEntity,
        customAttributes: List<CustomAttribute>?,
        isLoading: Boolean,
        showAsModal: Boolean,
    ): ContactProfileScreenModel {
        // A null or empty conversationUids or phoneNumbers list turns its flag off.
        return previousModel.copy(
            isLoading = isLoading,
            contact = contact,
            contactHasAttachedConversation = !contact.conversationUids.isNullOrEmpty(),
            hasSipNumbers = !contact.phoneNumbers.isNullOrEmpty(),
            showAsModal = showAsModal,
            hasMoreThanOneContactDetail = (contact.emails?.size ?: 0) + (contact.phoneNumbers?.size ?: 0) > 1,
            customAttributes = customAttributes
        )
    }

    /**
     * Generates a copy of the previous model with only the information pertinent to what happens in
     * the UI when there's an error while getting the contact. Changes loading to false.
     */
    fun updateModelWithError(previousModel: ContactProfileScreenModel): ContactProfileScreenModel {
        // Only the loading and error flags change, so the contact, notes and other fields keep
        // their previous values.
        return previousModel.copy(
            isLoading = false,
            hasError = true
        )
    }

    /**
     * Generates a copy of the previous model with fields toggled according to the new permissions.
     */
    fun updateModelWithMessengerAndPaymentPermissions(
        previousModel: ContactProfileScreenModel,
        messengerPermissions: Boolean,
        paymentPermissions: Boolean
    ): ContactProfileScreenModel {
        return previousModel.copy(
            hasMessengerPermissions = messengerPermissions,
            hasPaymentPermissions = paymentPermissions
        )
    }

    /**
     * Generates a copy of the previous model with new information and fields toggled according to
     * the new events and the loading state.
     */
    fun updateModelWithEvents(
        previousModel: ContactProfileScreenModel,
        notes: List<ContactEventModel>,
        isLoading: Boolean
    ): ContactProfileScreenModel {
        return previousModel.copy(
            isLoading = isLoading,
            notes = notes
        )
    }

    /**
     * Generates a copy of the previous model with updated loading state
     */
    fun updateModelWithLoading(
        previousModel: ContactProfileScreenModel,
        isLoading: Boolean
    ): ContactProfileScreenModel {
        return previousModel.copy(
            isLoading = isLoading
        )
    }

    /**
     * Generates a copy of the previous model with only the information pertinent to what happens in
     * the UI when there's no phone seat available at the moment to create a new conversation
     */
    fun updateModelWithNoPhoneSeat(
        previousModel: ContactProfileScreenModel,
        showNoPhoneSeatError: Boolean
    ): ContactProfileScreenModel {
        return previousModel.copy(
            showNoPhoneSeatError = showNoPhoneSeatError
        )
    }

    /**
     * Generates a copy of the previous model with the value copied to clipboard.
     */
    fun updateModelWithCopyToClipboard(
        previousModel: ContactProfileScreenModel,
        copyToClipboard: String,
    ): ContactProfileScreenModel {
        return previousModel.copy(
            copiableContactValue = copyToClipboard
        )
    }

    /**
     * Generates a copy of the previous model with the recently created note added at the top of
     * the notes.
     */
    fun updateModelWithRecentlyCreatedNote(
        previousModel: ContactProfileScreenModel,
        note: ContactEventModel,
    ): ContactProfileScreenModel {
        // Builds a new list, so the previous model's notes are not mutated. Index 0 keeps the
        // newest note first.
        val notes = previousModel.notes.toMutableList()
        notes.add(0, note)
        return previousModel.copy(
            notes = notes
        )
    }

    /**
     * clickedUndo defaults to false, which leaves the current status untouched.
     */
    fun updateModelWithNewContactStatus(
        previousModel: ContactProfileScreenModel,
        newContactStatus: ContactStatus,
        clickedUndo: Boolean = false
    ): ContactProfileScreenModel {

        // updateFailed is always reset. Undo makes the new status current at once; otherwise
        // currentContactStatus keeps its previous value.
        return previousModel.copy(
            updateFailed = false,
            newContactStatus = newContactStatus,
            currentContactStatus = if (clickedUndo) newContactStatus else previousModel.currentContactStatus
        )
    }
}
