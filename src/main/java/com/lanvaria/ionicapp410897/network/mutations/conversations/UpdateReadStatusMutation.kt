/*
 * Builds the GraphQL mutation that sets one conversation's read status by uid. markAsRead goes out
 * under the key read.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import org.json.JSONObject

object UpdateReadStatusMutation {
    fun get(conversationUid: String, markAsRead: Boolean): Pair<String, JSONObject> {
        return Pair(
            "mutation UpdateReadStatus(\$input: UpdateReadStatusInput) {\n" +
                    "    updateReadStatus(input: \$input) {\n" +
                    "        mostRecentReadAt   \n" +
                    "        lastName\n" +
                    "    }\n" +
                    "}",
            JSONObject()
                .put("conversationUid", conversationUid)
                .put("read", markAsRead)
        )
    }
}
