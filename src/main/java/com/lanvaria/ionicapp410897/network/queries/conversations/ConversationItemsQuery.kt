/*
 * Builds the request for one page of a conversation's items, paging from a cursor or around a
 * target item. The response holds the items plus newerItemsCursor and olderItemsCursor, and a
 * caller can pass either back as cursor to fetch the next page in that direction.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations

import com.lanvaria.ionicapp410897.utils.isUUID
import org.json.JSONObject

object ConversationItemsQuery {
    /**
     * Each item brings its actions, attachment, sender, privacy flag and user avatar along with
     * both paging cursors.
     */
    private val query = """
        query ConversationItemsAndroid(${"$"}input: ConversationItemsPageInput) {
            conversationItemsPage(input: ${"$"}input) {
                conversationItems {
                    actions {
                        id
                        label
                        uri
                    }
                    attachmentContentType
                    attachmentUrl
                    body
                    conversationId
                    deliveryStatus
                    header
                    iconUrl
                    id
                    isMessage
                    isPrivate
                    originatedFrom
                    publishDate
                    resourceId
                    senderName
                    sourceType
                    subheader
                    subject
                    type
                    user {
                        avatarUrl
                    }
                    userUid
                    uid
                }
                newerItemsCursor
                olderItemsCursor
            }
        }
    """.trimIndent()

    /**
     * Because org.json drops keys whose value is null, at most one of conversationId and
     * conversationUid is present, and neither is present when conversationIdOrUid is null.
     * targetConversationItemUid and cursor are likewise left out when null, while limit is always
     * sent.
     */
    fun twoWayPagination(
        conversationIdOrUid: String?,
        targetConversationItemUid: String?,
        cursor: String?,
        limit: Int,
    ): Pair<String, JSONObject> {
        // A UUID is sent as the conversation uid, anything else as the numeric id
        val variables = JSONObject()
            .put("conversationId", if (conversationIdOrUid?.isUUID() == true) null else conversationIdOrUid)
            .put("conversationUid", if (conversationIdOrUid?.isUUID() == true) conversationIdOrUid else null)
            .put("targetConversationItemUid", targetConversationItemUid)
            .put("cursor", cursor)
            .put("limit", limit)

        return Pair(query, variables)
    }
}
