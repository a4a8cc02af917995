/*
 * A Flow of InboxUiState built on top of an InboxState flow. Nothing runs until collect is called,
 * and each call starts a fresh collection of the upstream flow.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxState
import com.lanvaria.ionicapp410897.ui.conversations.conversationsList.viewState.InboxUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMapFlow(
    private val upstream: Flow<InboxState>,
    private val model: ConversationsListViewModel
) : Flow<InboxUiState> {
    override suspend fun collect(collector: FlowCollector<InboxUiState>) {
        // The mapping happens in SpecialInlinedMapCollector, which calls the view model's
        // converter.
        upstream.collect(SpecialInlinedMapCollector(collector, model))
    }
}
