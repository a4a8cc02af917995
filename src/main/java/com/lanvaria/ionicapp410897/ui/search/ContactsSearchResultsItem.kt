/*
 * Composes one contact search result row by index. When that row reaches the end of the loaded
 * messages, it also asks for the next page, unless paging has ended or a load is already running.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvaria.ionicapp410897.domain.conversations.SearchedMessageModel
import com.lanvaria.ionicapp410897.ui.search.components.ContactSearchResultItem

class ContactsSearchResultsItem(
    private val items: List<SearchedMessageModel>,
    private val messages: List<SearchedMessageModel>,
    private val endOfMessagesPaginationReached: Boolean,
    private val isMessagesLoading: Boolean,
    private val getNextPage: (() -> Unit),
    private val showLocation: Boolean,
    private val onContactSearchResultClicked: (String, Int) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]
        // Request the next page once the last loaded item is composed
        if (index >= messages.size - 1 && !endOfMessagesPaginationReached && !isMessagesLoading) {
            // Runs during composition, so it can fire again on each recomposition of the row while
            // both flags stay false.
            getNextPage()
        }
        ContactSearchResultItem(
            item,
            showLocation,
            index,
            onContactSearchResultClicked
        )
    }
}
