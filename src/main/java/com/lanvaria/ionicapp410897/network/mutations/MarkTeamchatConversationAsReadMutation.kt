/*
 * Builds the mark-chat-as-read mutation for chatUid; when readAt is null, org.json's put drops
 * that key.
 */
package com.lanvaria.ionicapp410897.network.mutations

import org.json.JSONObject

object MarkTeamchatConversationAsReadMutation {
    fun get(chatUid: String, readAt: String?): Pair<String, JSONObject> {
        return """mutation MarkChatAsRead(${'$'}input: MarkChatAsReadInput) {
     markChatAsRead(input: ${'$'}input) {
        chatUid
        uid
    }
}""" to JSONObject()
            .put("chatUid", chatUid)
            .put("readAt", readAt)
    }
}
