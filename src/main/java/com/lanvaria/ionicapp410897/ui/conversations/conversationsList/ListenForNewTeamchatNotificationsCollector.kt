/*
 * Forwards each emitted count of extra teamchat unreads to the view model's
 * setAdditionalTeamchatUnreads.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import kotlinx.coroutines.flow.FlowCollector

class ListenForNewTeamchatNotificationsCollector(private val model: ConversationsListViewModel) :
    FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        model.setAdditionalTeamchatUnreads(value)
    }
}
