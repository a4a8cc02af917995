/*
 * Builds the query for one Teamchat conversation. It returns the conversation's type, hidden,
 * named and removed flags, unread state and counts, last item time and members.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object TeamchatConversationQuery {

    fun get(chatUid: String): Pair<String, JSONObject> {
        val query = """
            query Teamchat(${'$'}input: ChatInput){
                 chat(input: ${'$'}input) {
                    chatType
                    isHidden
                    isNamed
                    isRemoved
                    isUnread
                    lastItemAt
                    members {
                        uid
                        avatarUrl
                        firstName
                        lastName
                    }
                    membersCount
                    name
                    uid
                    unreadCount
                    userCount
                }
            }
        """.trimIndent()

        // The chatUid parameter is sent under the key uid. The selection matches each entry that
        // TeamchatConversationsQuery reads from chats.
        val variables = JSONObject()
            .put("uid", chatUid)

        return Pair(query, variables)
    }

}
