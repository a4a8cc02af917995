/*
 * Predicate that keeps a conversation only when its uid exactly equals the uid given at
 * construction.
 */
package com.lanvaria.ionicapp410897.data.conversations

class ConversationUidFilter(private val conversationUid: String) :
    (ConversationWithFailedMessageEntity) -> Boolean {
    override fun invoke(conversation: ConversationWithFailedMessageEntity): Boolean {
        return conversation.uid == conversationUid
    }
}
