/*
 * Builds the GraphQL mutation that assigns one conversation to a user. It returns the conversation
 * id and the assigned user's profile fields, aliased as conversations.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import org.json.JSONArray
import org.json.JSONObject

object UpdateAssignedUserMutation {
    fun get(conversationId: String, userUid: String): Pair<String, JSONObject> {
        // JSONArray(arrayOf(conversationId)) uses the array constructor. It gives the same
        // one-element ids array that the other mutations build with JSONArray().put.
        return Pair(
            "mutation ConversationsUpdateAssignUser(\$input: ConversationsUpdateAssignUserInput) {\n" +
                    "    conversations : conversationsUpdateAssignUser(input: \$input) {\n" +
                    "        id\n" +
                    "        assignedUser {\n" +
                    "            avatarUrl\n" +
                    "            email\n" +
                    "            firstName\n" +
                    "            id\n" +
                    "            lastName\n" +
                    "            phone\n" +
                    "            uid\n" +
                    "            userId\n" +
                    "        }\n" +
                    "    }\n" +
                    "}",
            JSONObject()
                .put("assignedUserUid", userUid)
                .put("ids", JSONArray(arrayOf(conversationId)))
        )
    }
}
