/*
 * Builds the unassign-user GraphQL mutation, which selects only id, paired with an input object
 * whose "ids" array wraps the single given id.
 */
package com.lanvaria.ionicapp410897.network.mutations.conversations

import org.json.JSONArray
import org.json.JSONObject

object ConversationsUpdateUnassignUserInput {
    fun get(id: String) = Pair(
        "mutation UpdateConversationUnassignedUser(\$input: ConversationsUpdateUnassignUserInput) {\n" +
                "    conversationsUpdateUnassignUser(input: \$input) {\n" +
                "        id\n" +
                "    }\n" +
                "}",
        JSONObject()
            .put("ids", JSONArray().put(id)))
}
