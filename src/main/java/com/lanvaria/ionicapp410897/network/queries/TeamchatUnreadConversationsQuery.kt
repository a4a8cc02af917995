/*
 * Returns a lighter chats query with only chatType, isUnread and unreadCount, under the same
 * operation name Teamchats as TeamchatConversationsQuery.
 */
package com.lanvaria.ionicapp410897.network.queries

object TeamchatUnreadConversationsQuery {

    fun get(): String {
        return """
            query Teamchats {
                chats {
                    chatType
                    isUnread
                    unreadCount
                }
            }
        """.trimIndent()
    }

}
