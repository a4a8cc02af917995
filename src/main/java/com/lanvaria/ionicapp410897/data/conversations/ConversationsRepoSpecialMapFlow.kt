/*
 * Exposes a flow of recently viewed conversation models by collecting the upstream list flow
 * through a mapping collector that shares the repository.
 */
package com.lanvaria.ionicapp410897.data.conversations

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ConversationsRepoSpecialMapFlow(private val upstream: Flow<List<ConversationWithDate>>, private val repo: ConversationsRepo): Flow<List<RecentlyViewedConversationModel>> {

    override suspend fun collect(collector: FlowCollector<List<RecentlyViewedConversationModel>>) {
        upstream.collect(ConversationsRepoSpecialMapFlowCollector(collector, repo))
    }
}
