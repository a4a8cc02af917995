/*
 * Renders the lazy-list row for the contact at a given index. It calls RecentlyViewedContacts once
 * with the phone and once with the email, each only when that value is not null or blank. A
 * contact with both gets two entries, and one with neither gets none.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvaria.ionicapp410897.entities.ContactEntity

private class RecentlyViewedContactsItemContent(
    private val contacts: List<ContactEntity>,
    private val onContactClick: (ContactEntity, String) -> Unit,
) : @Composable LazyItemScope.(index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside contacts.
        val contact = contacts[index]
        if (!contact.phone.isNullOrBlank())
            RecentlyViewedContacts(
                contact = contact,
                onClick = onContactClick,
                text = contact.phone,
            )
        if (!contact.email.isNullOrBlank())
            RecentlyViewedContacts(
                contact = contact,
                onClick = onContactClick,
                text = contact.email,
            )
    }
}
