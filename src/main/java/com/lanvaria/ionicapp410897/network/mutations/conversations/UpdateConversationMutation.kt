/*
 * Builds the GraphQL mutation that updates one conversation's closed state and inbox, returning
 * uid, closed, inboxUid and read.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import org.json.JSONObject

object UpdateConversationMutation {

    fun get(
        conversationId: String,
        closed: Boolean?,
        inboxUid: String?
    ): Pair<String, JSONObject> {
        // Here id is a single value, not an ids array. A null closed or inboxUid drops that key,
        // so only the given fields are sent.
        return Pair(
            "mutation UpdateConversation(\$input: ConversationUpdateInput) {\n" +
                    "    conversation : conversationUpdate(input: \$input) {\n" +
                    "        uid\n" +
                    "        closed\n" +
                    "        inboxUid\n" +
                    "        read\n" +
                    "    }\n" +
                    "}",
            JSONObject()
                .put("id", conversationId)
                .put("closed", closed)
                .put("inboxUid", inboxUid)
        )
    }
}
