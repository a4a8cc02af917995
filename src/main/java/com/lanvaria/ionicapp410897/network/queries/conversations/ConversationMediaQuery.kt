/*
 * Builds the request for a conversation's media by reusing conversationItemsPage with a filter of
 * type ATTACHMENT. Aliases rename the result to mediaItemsPage and mediaItems and a single
 * nextCursor is read, so the response shape differs from ConversationItemsQuery's.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations

import org.json.JSONObject

object ConversationMediaQuery {
    private val query = """
        query ConversationMediaAndroid(${"$"}input: ConversationItemsPageInput) {
            mediaItemsPage: conversationItemsPage(input: ${"$"}input) {
                mediaItems: conversationItems {
                    attachmentContentType
                    attachmentUrl
                    uid
                    senderName
                    sourceType
                    user {
                        avatarUrl
                    }
                }
                nextCursor
            }
        }
    """.trimIndent()

    /**
     * limit defaults to 30, and a null cursor leaves the cursor key out of the variables.
     */
    fun get(conversationId: String, cursor: String?, limit: Int = 30): Pair<String, JSONObject> {
        val variables = JSONObject()
            .put("conversationId", conversationId)
            .put("cursor", cursor)
            .put("limit", limit)
            .put(
                "filter",
                JSONObject().put("type", "ATTACHMENT")
            )

        return Pair(query, variables)
    }
}
