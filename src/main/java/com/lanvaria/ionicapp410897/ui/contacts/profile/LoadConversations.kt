/*
 * Looks up the given conversation ids in parallel, stores the ones that resolve on the view model,
 * then selects the target conversation.
 */
package com.lanvaria.ionicapp410897.ui.contacts.profile

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun ContactProfileViewModel.loadConversations(targetConversationIds: List<String>?) {
    coroutineScope {
        val conversations =
            targetConversationIds.orEmpty().map { targetConversationId ->
                async {
                    // Failed lookups return null and are filtered out, so one bad id doesn't
                    // cancel the others.
                    conversationByUid(targetConversationId)
                }
            }.awaitAll().filterNotNull()

        this@loadConversations.conversations = conversations
        setTargetConversation()
    }
}
