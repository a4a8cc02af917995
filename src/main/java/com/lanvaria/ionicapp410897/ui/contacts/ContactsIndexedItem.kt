/*
 * Renders one contact row of a lazy list from its list position, and asks for the next page when
 * the last loaded contact comes into composition.
 */
package com.lanvaria.ionicapp410897.ui.contacts

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvaria.ionicapp410897.entities.GeneralContactEntity

internal class ContactsIndexedItem(
    private val items: List<GeneralContactEntity>,
    private val state: ContactFragmentViewState,
    private val getNextPage: () -> Unit,
    private val onContactClick: (GeneralContactEntity) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // Request the next page once the last loaded contact is shown
        if (index >= state.contacts.size - 1 && !state.endOfPagination && !state.isLoading) {
            // With 20 contacts loaded, index 19 triggers this call, and the isLoading check stops
            // repeat calls while that page loads.
            getNextPage()
        }
        ContactProfile(item,ContactItemClick(onContactClick, item))
    }
}
