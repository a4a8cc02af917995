/*
 * Builds the request for conversations with messages that failed to send across a set of
 * locations, using the segment-based conversationsBySegmentV2 query. The variables carry the
 * location uids, an ordering of LAST and a segment made of one AND clause with three event
 * conditions. The selected fields match ConversationWithFailedMessageDto, and the response types
 * nest the same way, though an UnexpectedResponse can arrive instead of the paginated
 * conversations.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations

import org.json.JSONArray
import org.json.JSONObject

object FailedMessageConversationsQuery {
    /**
     * For paginated results only the conversations list is selected and no cursor field, so a
     * caller reads just the returned page.
     */
    private val query = """
        query FailedMessagesInConversationsAndroid(${'$'}input: ConversationsBySegmentV2Input) {
            conversationsBySegmentV2(input: ${'$'}input) {
                ... on CursorPaginatedConversations {
                    conversations {
                        assignedUser {
                            uid
                            firstName
                            lastName
                            avatarUrl
                        }
                        contact {
                            channelUniqueIdentifier
                            channelType
                            contactChannelUid
                            id
                            optedOutAt
                            name
                        }
                        lastItemAt
                        uid
                    }
                }
                ... on UnexpectedResponse {
                    key
                    message
                    title
                }
            }
        }
    """.trimIndent()

    /**
     * Variables are built fresh on each call, and only locationUids varies. The segment is one AND
     * clause with an empty clauses array and three EQ conditions on values.value of EVENT fields
     * named by field_uid. Their expected values are passed as strings holding JSON text, such as
     * "[false]" and "[\"FAILED\"]", rather than as arrays.
     */
    fun get(locationUids: List<String>): Pair<String, JSONObject> {
        // Parent object
        val variables = JSONObject()
            .put(
                "locationUids",
                JSONArray().apply {
                    // Uids are copied in list order with no deduplication, and an empty list
                    // yields an empty locationUids array rather than a missing key.
                    locationUids.forEach { put(it) }
                }
            )
            .put("orderBy", "LAST")
            .put(
                "segment",
                JSONObject().put(
                    "clause",
                    JSONObject()
                        .put("clause_type", "AND")
                        .put("clauses", JSONArray()) // empty array
                        .put(
                            "conditions",
                            JSONArray()
                                .put(
                                    JSONObject()
                                        .put("documentType", "EVENT")
                                        .put("field_data_type", "BOOL")
                                        .put("field_path", "values.value")
                                        .put("field_uid", "55841409-b001-49e0-918a-af214ac6f3fb")
                                        .put("operator", "EQ")
                                        .put("values", "[false]")
                                )
                                .put(
                                    JSONObject()
                                        .put("documentType", "EVENT")
                                        .put("field_data_type", "TEXT")
                                        .put("field_path", "values.value")
                                        .put("field_uid", "20718092-8aee-4b2b-923f-30e8de6ed8e6")
                                        .put("operator", "EQ")
                                        .put("values", "[\"FAILED\"]")
                                )
                                .put(
                                    JSONObject()
                                        .put("documentType", "EVENT")
                                        .put("field_data_type", "TEXT")
                                        .put("field_path", "values.value")
                                        .put("field_uid", "7392f9fe-6f25-42b7-9fa0-b5635248ff99")
                                        .put("operator", "EQ")
                                        .put("values", "[\"OUTBOUND\"]")
                                )
                        )
                )
            )

        return Pair(query, variables)
    }
}
