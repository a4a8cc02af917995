/*
 * Remembers, in memory only, which conversation uids were last marked closed or open, as one
 * singleton-scoped injected instance shared by everything that injects it.
 */
package com.lanvaria.ionicapp410897.data.conversations

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ConversationsLocalDataSource
    @Inject
    constructor() {
        private val closedConversationSet = mutableSetOf<String>()
        private val openConversationSet = mutableSetOf<String>()

        // Returns the live mutable set, not a copy.
        val closedConversations
            get() = closedConversationSet

        val openConversations
            get() = openConversationSet

        fun cacheClosedConversationUid(
            closed: Boolean,
            conversationUid: String,
        ) {
            // Adding to one set and removing from the other leaves the uid in exactly one, so at
            // most one of conversationIsClosed and conversationIsOpen is true; a uid never cached
            // gives false for both.
            if (closed) {
                closedConversationSet.add(conversationUid)
                openConversationSet.remove(conversationUid)
            } else {
                openConversationSet.add(conversationUid)
                closedConversationSet.remove(conversationUid)
            }
        }

        fun conversationIsClosed(conversationUid: String): Boolean = closedConversationSet.contains(conversationUid)

        fun conversationIsOpen(conversationUid: String): Boolean = openConversationSet.contains(conversationUid)

        fun clear() {
            closedConversationSet.clear()
            openConversationSet.clear()
        }
    }
