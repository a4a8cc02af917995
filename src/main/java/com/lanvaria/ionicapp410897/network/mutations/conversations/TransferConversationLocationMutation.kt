/*
 * Builds the GraphQL mutation that moves one conversation to another location. It wraps the id in
 * a one-element ids array, tags the request as originating from mobile, and reads back id and
 * locationUid.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import org.json.JSONArray
import org.json.JSONObject

object TransferConversationLocationMutation {
    fun get(conversationId: String, locationUid: String): Pair<String, JSONObject> = Pair(
        "mutation ConversationsUpdateLocationTransfer(\$input: ConversationsUpdateLocationTransferInput) {\n" +
                "    conversations: conversationsUpdateLocationTransfer(input: \$input) {\n" +
                "        id\n" +
                "        locationUid\n" +
                "    }\n" +
                "}",
        JSONObject().put("ids", JSONArray().put(conversationId))
            .put("toLocationUid", locationUid).put("originatedFrom", "mobile")
    )
}
