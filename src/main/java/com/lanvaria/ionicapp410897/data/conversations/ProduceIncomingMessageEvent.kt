package com.lanvaria.ionicapp410897.data.conversations

import com.lanvaria.ionicapp410897.entities.ConversationMessageEvent

/**
 * Passes the UI event to repo.incomingMessages through the repo's listener.
 */
suspend fun produceIncomingMessageEvent(repo: ConversationsRepo, uiMessage: ConversationMessageEvent) {
    with(repo) {
        incomingMessageListener.produceEvent(uiMessage)
    }
}
