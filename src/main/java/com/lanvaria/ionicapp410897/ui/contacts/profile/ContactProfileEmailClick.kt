/*
 * Tap handler that ignores the Offset and calls onEmailClicked only when the contact has at least
 * one email.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.ui.geometry.Offset

class ContactProfileEmailClick(
    private val state: ContactProfileScreenModel,
    private val onEmailClicked: () -> Unit
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        // A null or empty email list makes the tap do nothing.
        if (!state.contact.emails.isNullOrEmpty()) {
            onEmailClicked()
        }
    }
}
