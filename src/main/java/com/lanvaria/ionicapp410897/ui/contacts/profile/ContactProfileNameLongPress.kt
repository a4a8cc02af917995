/*
 * Long-press handler that sends the contact's name to onLongPress and flips expandedName, but only
 * when the name has visible characters.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class ContactProfileNameLongPress(
    private val state: ContactProfileScreenModel,
    private val onLongPress: (String) -> Unit,
    private val expandedName: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        // Null, empty or whitespace-only names skip the callback, and the flag keeps its value.
        if (!state.contact.name.isNullOrBlank()) {
            onLongPress(
                state.contact.name
            )
            expandedName.value = !expandedName.value
        }
    }
}
