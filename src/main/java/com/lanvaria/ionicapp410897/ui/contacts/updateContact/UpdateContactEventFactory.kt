/*
 * Builds the update-contact UI events; the @Inject constructor lets dependency injection supply
 * the factory, and each method returns a new event, with nothing cached.
 */
package com.lanvaria.ionicapp410897.ui.contacts.updateContact

import javax.inject.Inject

class UpdateContactEventFactory @Inject constructor() {

    fun createShowErrorSnackBarEvent(message: String): ShowErrorSnackBarEvent {
        return ShowErrorSnackBarEvent(message = message)
    }

    fun createHideKeyboardEvent(): HideKeyboard {
        return HideKeyboard()
    }

    fun createOnNavigateBackEvent(
        name: String,
        phoneNumber: String?,
        emailAddress: String?,
        selectedTagsLabel: List<String>,
    ): OnBackPressedInUpdateContact {
        // Values pass through unchanged; the tag list is kept by reference and copied only when
        // the event executes, so a change to it before then shows up in the arguments.
        return OnBackPressedInUpdateContact(
            name = name,
            phoneNumber = phoneNumber,
            emailAddress = emailAddress,
            selectedTagsLabel = selectedTagsLabel,
        )
    }
}
