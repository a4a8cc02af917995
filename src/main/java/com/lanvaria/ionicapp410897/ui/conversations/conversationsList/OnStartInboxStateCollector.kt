/*
 * Copies each emitted loading flag into inboxState's isLoading and leaves the rest of the state
 * unchanged.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class OnStartInboxStateCollector(private val model: ConversationsListViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        model.inboxState.update {
            it.copy(isLoading = value)
        }
    }
}
