/*
 * Builds the request that deletes one scheduled message by uid, asking only for the uid back.
 */
package com.lanvaria.ionicapp410897.network.mutations.scheduledMessages

import org.json.JSONObject

object DeleteScheduledMessageMutations {
    fun get(uid: String?)
    : Pair<String, JSONObject> {
        val query =
            "mutation ScheduledMessageDelete(\$input: ScheduledMessageDeleteInput) {\n" +
                    "    scheduledMessageDelete(input: \$input) {\n" +
                    "        uid\n" +
                    "    }\n" +
                    "}"

        // A null uid leaves this input object empty, because put drops null values.
        val input = JSONObject()
            .put("uid", uid)
        return Pair(query, input)
    }

}
