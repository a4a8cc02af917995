/*
 * Renders the contact at a list position as a profile row, with no paging check, whose click goes
 * to the view model's contact-click handler for that contact.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

internal class ContactsItemsItem(
    private val items: List<GeneralContactEntity>,
    private val viewModel: ContactsViewModel,

    ) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        ContactProfile(item, ClickFromViewModel(viewModel, item))
    }
}
