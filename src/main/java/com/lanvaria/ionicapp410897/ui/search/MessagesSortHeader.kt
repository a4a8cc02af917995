/*
 * Shows the messages filter button as a lazy-list item, passing the current filter and its change
 * callback straight through.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter

/**
 * Holds the selected filter and the callback that reports a new choice.
 */
class MessagesSortHeader(
    private val filter: SearchMessagesFilter,
    private val onFilterChanged: (SearchMessagesFilter) -> Unit,
) {
    @Composable
    fun LazyItemScope.Content() {
        MessagesSortButton(
            filter = filter,
            onFilterChanged = onFilterChanged
        )
    }
}
