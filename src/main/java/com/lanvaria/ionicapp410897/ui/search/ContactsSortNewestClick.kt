/*
 * Click handler for the newest option: reports Newest to the callback, then sets expanded to
 * false.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.runtime.MutableState

class ContactsSortNewestClick(
    private val onSortChanged: (SearchContactsSort) -> Unit,
    private val expanded: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        onSortChanged(SearchContactsSort.Newest)
        expanded.value = false
    }
}
