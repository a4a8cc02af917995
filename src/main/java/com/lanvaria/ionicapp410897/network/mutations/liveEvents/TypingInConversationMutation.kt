/*
 * Builds the mutation that reports typing in one conversation and asks the server to return the
 * user and conversation uids.
 */
package com.lanvaria.ionicapp410897.network.mutations.liveEvents

import org.json.JSONObject

object TypingInConversationMutation {
    fun get(
        conversationUid: String
    ): Pair<String, JSONObject> {
        val query = """mutation TypingInConversationAndroid(${'$'}input: TypingInConversationInput!) {
             typingInConversation(input: ${'$'}input) {
                   userUid
                   conversationUid
            }
        }"""

        // The object holds conversationUid as a top-level field; it is not nested under the
        // query's input name.
        val vars = JSONObject().put("conversationUid", conversationUid)
        return query to vars
    }
}
