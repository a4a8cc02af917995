/*
 * Click handler for the oldest option: reports Oldest to the callback, then sets expanded to
 * false.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.runtime.MutableState

class ContactsSortOldestClick(
    private val onSortChanged: (SearchContactsSort) -> Unit,
    private val expanded: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        onSortChanged(SearchContactsSort.Oldest)
        expanded.value = false
    }
}
