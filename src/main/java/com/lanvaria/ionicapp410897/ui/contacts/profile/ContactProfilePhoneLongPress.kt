/*
 * Long-press handler that formats the contact's first phone number, sends it to onLongPress and
 * flips expandedPhone. Nothing happens if there are no numbers.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

class ContactProfilePhoneLongPress(
    private val state: ContactProfileScreenModel,
    private val onLongPress: (String) -> Unit,
    private val expandedPhone: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(it: Offset) {
        if (!state.contact.phoneNumbers.isNullOrEmpty()) {
            // Any later numbers are ignored. orEmpty turns a null format result into an empty
            // string, so the callback still fires.
            onLongPress(
                PhoneNumberFormatter.format(state.contact.phoneNumbers.first())
                    .orEmpty()
            )
            // Toggles the flag, so repeated long presses alternate between expanded and collapsed.
            expandedPhone.value = !expandedPhone.value
        }
    }
}
