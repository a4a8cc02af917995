/*
 * Returns the variable-free query that lists Teamchat conversations under chats. Each entry has
 * the same fields TeamchatConversationQuery selects for a single chat.
 */
package com.lanvaria.ionicapp410897.network.queries

object TeamchatConversationsQuery {

    /**
     * No input is declared, so only the query text is returned.
     */
    fun get(): String {
        return """
            query Teamchats {
                chats {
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
    }

}
