/*
 * Pushes each emitted Boolean into the view state as the call warning banner's visibility.
 */
package com.lanvaria.ionicapp410897.ui.conversations.conversationsList

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ObserveCallWarningNotificationsCollector(private val model: ConversationsListViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // update may rerun this lambda on contention, so the lambda must stay free of side
        // effects.
        model.viewState.update {
            model.stateFactory.updateStateWithCallWarningBannerVisibility(
                it,
                value
            )
        }
    }
}
