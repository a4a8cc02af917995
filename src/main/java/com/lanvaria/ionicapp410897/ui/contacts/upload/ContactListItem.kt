/*
 * Turns a lazy-list row index into a contact row: it looks up the contact, derives its subtitle
 * and checked state, and binds the click.
 */
package com.lanvaria.ionicapp410897.ui.contacts.upload

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lanvaria.ionicapp410897.R
import com.lanvaria.ionicapp410897.entities.DeviceContact
import com.lanvaria.ionicapp410897.utils.PhoneNumberFormatter

// Renders one selectable contact row, summarising its phone numbers and e-mail addresses.
class ContactListItem(
    private val items: List<DeviceContact>,
    private val selectedContacts: Set<String>,
    private val onContactClicked: (DeviceContact) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val contact = items[index]

        // Branch order matters: two numbers and one e-mail give the multiple-numbers text, while
        // one number and two e-mails give the multiple-e-mails text.
        val supportingText = when {
            contact.phoneNumbers.size > 1 && contact.emails.size > 1 -> stringResource(id = R.string.multiple_phone_numbers_and_email)

            contact.phoneNumbers.size > 1 -> stringResource(id = R.string.multiple_phone_numbers)

            contact.emails.size > 1 -> stringResource(id = R.string.multiple_email_address)

            // With at most one of each, the phone number wins; a null format result, or no numbers
            // and no e-mails, gives an empty subtitle.
            contact.phoneNumbers.isNotEmpty() -> PhoneNumberFormatter.format(contact.phoneNumbers.first().number)
                ?: ""

            else -> contact.emails.firstOrNull()
                ?: ""
        }
        // A row is checked when the contact's id is in selectedContacts, so contacts sharing an id
        // show as checked together.
        CheckableRow(
            headline = contact.name,
            supportingText = supportingText,
            checked = selectedContacts.contains(contact.id),
            checkboxContentDescription = "Contact checkbox",
            false,
            onClick = ContactClickAction(onContactClicked, contact)
        )
    }
}
