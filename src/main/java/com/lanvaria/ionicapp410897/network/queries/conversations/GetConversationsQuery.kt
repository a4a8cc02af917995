/*
 * Supplies the query text for the unfiltered conversation list. It uses the same operation and
 * $input type as the search query but selects a much wider set of fields per conversation.
 */
package com.lanvaria.ionicapp410897.network.queries.conversations

/**
 * Query to get conversations
 */
internal object GetConversationsQuery {

    /**
     * Returns only the trimmed query text, with no variables, so the caller must supply a
     * ConversationsBySegmentV2Input for $input. Each conversation carries its assigned user,
     * closed, read and action-required flags, and contact blocking and opt-out times. It also
     * carries the full contact with its channels and a last item with delivery status, translated
     * body and source details. Location address and number are included too. Like the search
     * query, the result is either paginated conversations with a cursor or an UnexpectedResponse.
     */
    fun get(): String =
        """
            query ConversationsBySegmentV2Android(${'$'}input: ConversationsBySegmentV2Input) {
                conversationsBySegmentV2(input: ${'$'}input) {
                    ... on CursorPaginatedConversations {
                        cursor
                        conversations {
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
                            lastItem {
                                body
                                translatedBody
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
                    ... on UnexpectedResponse {
                        key
                        message
                        title
                    }
                }
            }
        """.trimIndent()


}
