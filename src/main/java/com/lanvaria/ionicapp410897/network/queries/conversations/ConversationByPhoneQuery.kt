/*
 * Builds the request for looking up a conversation by phone number: a fixed GraphQL query text
 * paired with a variables object, returned together and not sent here. The query selects a union,
 * so a response carries either the Conversation fields (assignee, contact, full contact with
 * channels, last item, location and status flags) or an UnexpectedResponse with key, message and
 * title. Whoever reads the response has to tell the two apart.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations

import org.json.JSONObject

object ConversationByPhoneQuery {
    /**
     * The input type is declared non-null here, unlike the other conversation queries, and the
     * ${'$'} template yields a literal dollar sign so Kotlin does not treat it as interpolation.
     */
    private val query = """
        query ConversationByPhoneAndroid(${'$'}input: ConversationsByPhoneInput!) {
            conversationsByPhone(input: ${'$'}input) {
                ... on Conversation {
                    accessDenied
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
                        uid
                    }
                    id
                    inboxUid
                    language
                    lastItemAt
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
                        userUid
                        senderName
                    }
                    leadSentAt
                    locationUid
                    location {
                        address
                        name
                        podiumNumber
                        uid
                    }
                    outboundExpiresAt
                    read
                    requiresConversationConsent
                    senderName
                    status
                    uid
                    waitingSince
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
     * A null locationUid is not sent as a null value, because org.json's put with null removes the
     * key, so the variables hold only phoneNumber, e.g. {"phoneNumber":"+15550100"}.
     */
    fun get(phoneNumber: String, locationUid: String?): Pair<String, JSONObject> {
        val variables = JSONObject()
            .put("phoneNumber", phoneNumber)
            .put("locationUid", locationUid)

        return Pair(query, variables)
    }
}
