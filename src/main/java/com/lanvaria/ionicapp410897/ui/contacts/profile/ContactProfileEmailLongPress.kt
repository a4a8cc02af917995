/*
 * Long-press handler that reports the contact's first email and flips the expandedEmail flag. It
 * does nothing when the list is null or empty.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class ContactProfileEmailLongPress(
    private val state: ContactProfileScreenModel,
    private val onLongPress: (String) -> Unit,
    private val expandedEmail: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        if (!state.contact.emails.isNullOrEmpty()) {
            onLongPress(state.contact.emails.first()
            )
            // Toggling means a second long press collapses what the first expanded.
            expandedEmail.value = !expandedEmail.value
        }
    }
}
