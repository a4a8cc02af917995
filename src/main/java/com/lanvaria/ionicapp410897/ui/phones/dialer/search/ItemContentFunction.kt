/*
 * Renders the contact at a lazy list index and asks for the next page when the last loaded contact
 * is composed.
 */
package com.lanvaria.ionicapp410897.ui.phones.dialer.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvaria.ionicapp410897.ui.phones.callHistory.PhonesContactModel

class ItemContentFunction(private val items: List<PhonesContactModel>, private val state: VoiceContactsSearchModel, private val fetchNextPage: () -> Unit, private val onContactClicked: (PhonesContactModel) -> Unit): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Request the next page once the last loaded contact is shown
        if (index >= state.contacts.size - 1 && !state.endOfPaginationReached) {
            // The check uses state.contacts rather than items, so with 20 contacts index 19
            // fetches, and it runs whenever such an item composes while pagination isn't finished.
            fetchNextPage()
        }
        VoiceContact(item, onContactClicked)
    }

}
