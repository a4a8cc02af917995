/*
 * Tap handler that ignores the Offset and calls onPhoneNumberClicked only when the contact has at
 * least one phone number.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.ui.geometry.Offset

class ContactProfilePhoneClick(
    private val state: ContactProfileScreenModel,
    private val onPhoneNumberClicked: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        // A null or empty list leaves the tap without effect.
        if (!state.contact.phoneNumbers.isNullOrEmpty()) {
            onPhoneNumberClicked()
        }
    }
}
