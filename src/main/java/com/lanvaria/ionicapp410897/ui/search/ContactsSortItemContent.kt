/*
 * Shows the contacts sort button as a lazy-list item, passing the current sort and the change
 * callback straight through.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ContactsSortItemContent(
    private val sort: SearchContactsSort,
    private val onSortChanged: (SearchContactsSort) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        ContactsSortButton(sort = sort, onSortChanged = onSortChanged)
    }
}
