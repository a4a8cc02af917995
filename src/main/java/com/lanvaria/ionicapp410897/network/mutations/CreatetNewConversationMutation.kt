/*
 * Builds the create-chat mutation, paired with its chatUsers input. The reply selects the new
 * chat's flags, counts and members. Each ${'$'} yields a literal dollar sign for the GraphQL
 * variable.
 */
package com.lanvaria.ionicapp410897.network.mutations

import org.json.JSONArray
import org.json.JSONObject

object CreatetNewConversationMutation {
    fun get(memberUids: List<String>): Pair<String, JSONObject> {
        val usersArray = JSONArray()

        // Each uid becomes {"userUid": uid} in order, with duplicates kept, so ["a","b"] gives two
        // entries. An empty list gives an empty chatUsers array.
        memberUids.forEach { user ->
            usersArray.put(
                JSONObject().put("userUid", user)
            )
        }
        return """mutation CreateChat(${'$'}input: CreateChatInput) {
     createChat(input: ${'$'}input) {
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
}""" to JSONObject().put("chatUsers", usersArray)
    }
}
