/*
 * Builds three scheduled-message queries, each returning text with a JSONObject for $input. Two
 * use scheduledMessages filtered by location uids, and one uses scheduledMessagesByConversation.
 * getAllScheduledMessages and getForConversation splice the shared scheduledMessageFields
 * selection into their text. getInboxHasScheduledMessages asks only for node uids.
 */
package com.lanvaria.ionicapp410897.network.queries.inbox

import org.json.JSONArray
import org.json.JSONObject

/**
 * Queries for scheduled messages
 */
internal object ScheduledMessagesQueries {

    fun getInboxHasScheduledMessages(locationUids: List<String>?): Pair<String, JSONObject> {

        // A null list and an empty list both yield "locationUids": [].
        val locationUidsJsonArray = JSONArray().apply {
            locationUids?.forEach { put(it) }
        }
        val inputObject = JSONObject()
            .put("locationUids", locationUidsJsonArray)
        
        // Only each node's uid is selected, a lighter request than getAllScheduledMessages.
        val queryString =
            """
            query InboxHasScheduledMessagesAndroid(${'$'}input: ScheduledMessagesInput!) {
                scheduledMessages(input: ${'$'}input) {
                    edges {
                        node {
                            uid
                        }
                    }
                }
            }
        """.trimIndent()
        return Pair(queryString, inputObject)
    }

    fun getAllScheduledMessages(locationUids: List<String>?, cursor: String?): Pair<String, JSONObject> {

        // The raw string is not trimmed. scheduledMessageFields was trimmed only at its ends, so
        // its inner lines keep their own indentation, which is whitespace only.
        val queryString =
            """query ScheduledMessagesAndroid(${'$'}input: ScheduledMessagesInput!) {
    scheduledMessages(input: ${'$'}input) {
        edges {
            node {
                $scheduledMessageFields
            }
        }
        pageInfo {
            endCursor
            hasNextPage
        }
    }
}"""
        val locationUidsJsonArray = JSONArray().apply {
            locationUids?.forEach { put(it) }
        }
        // cursor is sent as after, and a null cursor drops that key. pageInfo's endCursor and
        // hasNextPage are selected with the edges.
        val inputObject = JSONObject()
            .put("locationUids", locationUidsJsonArray)
            .put("after", cursor)
        return Pair(queryString, inputObject)
    }
    
    /**
     * The conversation input type is nullable here, and a null conversationUid leaves an empty
     * input object.
     */
    fun getForConversation(conversationUid: String?): Pair<String, JSONObject> {
        
        val queryString =
            """query ScheduledMessagesByConversation(${'$'}input: ScheduledMessagesByConversationInput) {
            scheduledMessagesByConversation(input: ${'$'}input) { 
                $scheduledMessageFields
            }
        }"""

        val inputObject = JSONObject()
            .put("conversationUid", conversationUid)
        return Pair(queryString, inputObject)
    }
    
    /**
     * This property is declared below the functions but is initialised when the object is, so it
     * is set before any of them can run. It is interpolated into the query text on each call.
     */
    val scheduledMessageFields: String =
        """
                channelUniqueIdentifier
                contactName
                conversationUid
                messageBody
                richItems {
                    applicationUid
                    contentType
                    dynamicSend {
                        data
                        keys {
                            name
                            required
                            scrub
                        }
                        url
                    }
                    iconUrl
                    subtitle
                    title
                    type
                    url
                }
                sendAt
                subject
                uid
                user {
                    uid
                    firstName
                    lastName
                    avatarUrl
                }
                userUid
        """.trim()
}
