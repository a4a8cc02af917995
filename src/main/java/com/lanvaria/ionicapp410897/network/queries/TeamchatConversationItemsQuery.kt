/*
 * Builds one page of a Teamchat conversation's items, plus nextCursor for the following page. Each
 * item has its body, type, timestamps, edit flag and attachment URLs, its sender and proxied
 * sender, and reactions with the users who reacted.
 */
package com.lanvaria.ionicapp410897.network.queries

import org.json.JSONObject

object TeamchatConversationItemsQuery {

    /**
     * limit defaults to 20 and nextCursor to null, so a first page needs only chatUid.
     */
    fun get(chatUid: String, nextCursor: String? = null, limit: Int = 20): Pair<String, JSONObject> {
        // sender and proxiedSender are selected as separate objects with the same uid, name and
        // avatar fields. Each reaction carries its name, native, unified and skin values, a count,
        // a selected flag and the users who reacted.
        val query = """
            query TeamchatItems(${'$'}input: ChatItemsInput) {
                 chatItems(input: ${'$'}input) {
                    chatItems {
                        attachmentContentType
                        attachmentThumbnailUrl
                        attachmentUrl
                        body
                        insertedAt
                        isEdited
                        itemType
                        chatUid
                        proxiedSender {
                            uid
                            firstName
                            lastName
                            avatarUrl
                        }
                        reactions {
                            chatItemUid
                            count
                            name
                            native
                            reactionUsers {
                                firstName
                                lastName
                                uid
                                userUid
                                avatarUrl
                            }
                            selected
                            uid
                            unified
                            skin
                        }
                        sender {
                            avatarUrl
                            firstName
                            lastName
                            uid
                        }
                        uid
                    }
                    nextCursor
                }
            }
        """.trimIndent()

        // The incoming nextCursor is sent under the key cursor, while the response returns it as
        // nextCursor. When it is null, org.json's put leaves the key out, which requests the first
        // page.
        val variables = JSONObject()
            .put("chatUid", chatUid)
            .put("cursor", nextCursor)
            .put("limit", limit)

        return Pair(query, variables)
    }

}
