/*
 * Wraps a downstream collector so that the view model's mapInboxToUiState converts each InboxState
 * it receives before passing it on.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxUiState
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMapCollector(
    private val collector: FlowCollector<InboxUiState>,
    private val model: ConversationsListViewModel
) : FlowCollector<InboxState> {
    override suspend fun emit(value: InboxState) {
        // Emits once per upstream value, in order, with no filtering.
        collector.emit(model.mapInboxToUiState(value))
    }
}
