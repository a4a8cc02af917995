/*
 * Adds one lazy-list item for each entry in state.searchResults, in list order. Each item calls
 * PaymentContact for the phone and for the email, passing that value as text, and skips either one
 * when it is null or blank.
 */
package com.lanvaria.ionicapp410897.ui.payments.redesign.contact

import androidx.compose.foundation.lazy.LazyListScope

import com.lanvaria.ionicapp410897.entities.ContactEntity

private class SelectContactsSearchResults(
    private val state: PaymentSelectContactViewState,
    private val onContactClicked: (ContactEntity, String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        with(listScope) {
            // searchResults is read when invoke runs, and the items are added without a key.
            state.searchResults.forEach { sr ->
                item {
                    if (!sr.phone.isNullOrBlank())
                        PaymentContact(
                            contact = sr,
                            onClick = onContactClicked,
                            text = sr.phone,
                        )
                    if (!sr.email.isNullOrBlank())
                        PaymentContact(
                            contact = sr,
                            onClick = onContactClicked,
                            text = sr.email,
                        )
                }
            }
        }
    }
}
