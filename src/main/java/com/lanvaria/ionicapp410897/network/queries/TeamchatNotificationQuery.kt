/*
 * Builds the query that reads the notification field of chatUser for one conversation, with
 * chatUid as the only input, and returns it as a pair.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object TeamchatNotificationQuery {

    fun get(chatUid: String): Pair<String, JSONObject> {
        val query = """
            query TeamchatUser(${'$'}input: ChatUserInput){
                 chatUser(input: ${'$'}input) {
                    notification
                }
            }
        """.trimIndent()

        val variables = JSONObject()
            .put("chatUid", chatUid)

        return Pair(query, variables)
    }

}
