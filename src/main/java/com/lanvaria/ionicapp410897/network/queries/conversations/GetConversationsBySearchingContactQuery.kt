/*
 * Builds the GraphQL request for a keyword search over conversations. It pairs fixed query text
 * with an input object for the single $input variable. The query resolves to one of two shapes, so
 * callers must handle both. The first is CursorPaginatedConversations, which holds a cursor and,
 * for each conversation, its contact, last item and location. The second is UnexpectedResponse,
 * which holds a key, message and title.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations

import org.json.JSONArray
import org.json.JSONObject

/**
 * Query to get conversations by searching keywords
 */
internal object GetConversationsBySearchingContactQuery {

    /**
     * The text is not trimmed, so its leading newline and indentation are sent as they are;
     * GraphQL treats that whitespace as insignificant.
     */
    private const val QUERY_STRING =
        """
        query ConversationsBySegmentV2Android(${'$'}input: ConversationsBySegmentV2Input) {
            conversationsBySegmentV2(input: ${'$'}input) {
                ... on CursorPaginatedConversations {
                    cursor
                    conversations {
                        contact {
                            channelUniqueIdentifier
                            name
                        }
                        uid
                        lastItem {
                            uid
                            body
                            conversation {
                                contact {
                                    name
                                    channelUniqueIdentifier
                                }
                                location {
                                    name
                                }
                            }
                            conversationUid    
                            publishDate
                            senderName
                            user {
                                avatarUrl
                            }
                        }
                        location {
                             name
                        }
                    }
                }
                ... on UnexpectedResponse {
                    key
                    message
                    title
                }
            }
        }
    """

    /**
     * Pair<QueryString, VariablesJson>
     */
    fun get(
        cursor: String?,
        searchTerm: String?,
        locationUids: List<String>,
        orderBy: String = "LAST",
    ): Pair<String, JSONObject> {
        // Uids keep their list order, and an empty list still produces an empty array rather than
        // dropping the key.
        val locationUidsJsonArray = JSONArray().apply {
            locationUids.forEach { put(it) }
        }
        // org.json removes a key when put is given a null value, so a null cursor or searchTerm is
        // left out of the object rather than sent as JSON null.
        val inputObject = JSONObject().apply {
            put("cursor", cursor)
            put("searchTerm", searchTerm)
            put("locationUids", locationUidsJsonArray)
            put("orderBy", orderBy)
            // The segment is a fixed, filterless one: an AND clause with no conditions or nested
            // clauses and result type CONTACTS. JSONObject.NULL keeps applicationUid, filterUid
            // and name present as explicit JSON nulls.
            put("segment", JSONObject()
                .apply {
                    put("applicationUid", JSONObject.NULL)
                    put("clause", JSONObject()
                        .apply {
                            put("filterUid", JSONObject.NULL)
                            put("clauseType", "AND")
                            put("conditions", JSONArray())
                            put("clauses", JSONArray())
                        })
                    put("name", JSONObject.NULL)
                    put("resultType", "CONTACTS")
                })
            put("includeExtendedFields", true)
        }
        return(Pair(QUERY_STRING, inputObject))
    }
}
