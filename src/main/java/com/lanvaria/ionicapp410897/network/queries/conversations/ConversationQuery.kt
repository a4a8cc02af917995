/*
 * Builds the request for a single conversation, looked up either by numeric id or by uid. Both
 * builders return the same query text and differ only in which key the variables carry, so the
 * selected fields (assignee, contact, full contact, last item including subject, location, read
 * and consent flags) are identical either way. Unlike the phone lookup, the result is a plain
 * conversation with no UnexpectedResponse branch.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations

import org.json.JSONObject

object ConversationQuery {
    private val query = """
        query ConversationAndroid(${'$'}input: ConversationInput) {
            conversation(input: ${'$'}input) {
                actionRequired
                assignedUser {
                    uid
                    firstName
                    lastName
                    avatarUrl
                }
                closed
                contact {
                    channelUniqueIdentifier
                    blockedAt
                    channelType
                    contactChannelUid
                    id
                    optedOutAt
                    name
                }
                fullContact {
                    channels {
                        channelType
                        channelUniqueIdentifier
                        id
                    }
                    id
                    name
                }
                id
                inboxUid
                lastItem {
                    body
                    conversationId
                    deliveryStatus
                    header
                    id
                    isMessage
                    originatedFrom
                    publishDate
                    sourceType
                    type
                    subject
                    userUid
                    senderName
                }
                lastItemAt
                location {
                    address
                    name
                    podiumNumber
                    uid
                }
                locationUid
                read
                requiresConversationConsent
                uid
            }
        }
    """.trimIndent()

    /**
     * Sends only the id key, e.g. {"id":"1234"}, so the request never carries a uid.
     */
    fun getById(conversationId: String): Pair<String, JSONObject> {
        val variables = JSONObject().put("id", conversationId)

        return Pair(query, variables)
    }

    /**
     * This mirrors getById with the key uid, so each request identifies the conversation one way
     * only.
     */
    fun getByUid(conversationUid: String): Pair<String, JSONObject> {
        val variables = JSONObject().put("uid", conversationUid)

        return Pair(query, variables)
    }
}
