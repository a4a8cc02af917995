/*
 * Click handler for one message filter option: reports the filter it was built with to the
 * callback, then sets expanded to false.
 */
package com.lanvaria.ionicapp410897.ui.search

import androidx.compose.runtime.MutableState

import com.lanvaria.ionicapp410897.domain.conversations.SearchMessagesFilter

class MessagesFilterClick(
    private val onFilterChanged: (SearchMessagesFilter) -> Unit,
    private val filter: SearchMessagesFilter,
    private val expanded: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        onFilterChanged(filter)
        expanded.value = false
    }
}
